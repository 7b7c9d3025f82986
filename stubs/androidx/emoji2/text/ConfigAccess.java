// Stand-in helper inside emoji2's package: reads a config's metadata loader (EmojiCompat.Config
// getMetadataRepoLoader, which emoji2 keeps protected) so the served loader can be run.
package androidx.emoji2.text;

public final class ConfigAccess {
    private ConfigAccess() {
    }

    public static EmojiCompat.MetadataRepoLoader loaderOf(EmojiCompat.Config config) {
        return config.getMetadataRepoLoader();
    }
}
