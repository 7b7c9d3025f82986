// Stand-in for emoji2's EmojiCompatInitializer.BackgroundDefaultLoader: the context it loads for.
package components;

import android.content.Context;

public final class EmojiLoader {
    public final Context context;

    public EmojiLoader(Context context) {
        this.context = context.getApplicationContext();
    }
}
