// Stand-in for R8-merged library statics: emoji2's DefaultEmojiCompatConfig.create, wrapped as
// the config with its loader (the served emoji2 finds the font provider).
package workutils;

import android.content.Context;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

import fonts.FontConfig;

public final class WorkHelpers {
    private WorkHelpers() {
    }

    /** null when the device has no emoji font provider. */
    public static FontConfig createFontConfig(Context context) {
        FontRequestEmojiCompatConfig config = DefaultEmojiCompatConfig.create(context);
        return config == null ? null : new FontConfig(config);
    }
}
