// Stand-in for emoji2's FontRequestEmojiCompatConfig as R8 left it: the config and its metadata
// loader (the served FontRequestEmojiCompatConfig does the work).
package fonts;

import androidx.emoji2.text.FontRequestEmojiCompatConfig;

public final class FontConfig {
    public final FontRequestEmojiCompatConfig config;
    public final Object loader;

    public FontConfig(FontRequestEmojiCompatConfig config) {
        this.config = config;
        this.loader = new fontloading.ProviderFontLoader(config);
    }
}
