// Stand-in for emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader: loads the emoji
// font on its executor; hands on to the served loader of the config.
package fontloading;

import androidx.emoji2.text.ConfigAccess;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

import java.util.concurrent.Executor;

public final class ProviderFontLoader implements EmojiCompat.MetadataRepoLoader {
    public final Object lock = new Object();
    public Executor executor;
    private final FontRequestEmojiCompatConfig config;

    public ProviderFontLoader(FontRequestEmojiCompatConfig config) {
        this.config = config;
    }

    @Override
    public void load(EmojiCompat.MetadataRepoLoaderCallback callback) {
        synchronized (lock) {
            if (executor != null) {
                config.setLoadingExecutor(executor);
            }
        }
        ConfigAccess.loaderOf(config).load(callback);
    }
}
