// Stands for emoji2's EmojiCompat.MetadataRepoLoaderCallback (served) with a merged trace-label helper.
package emoji;

import androidx.emoji2.text.EmojiCompat;

public abstract class LoaderCallback extends EmojiCompat.MetadataRepoLoaderCallback {
    public static String sectionLabel(String section) {
        return section;
    }
}
