package lifecycle;

import android.content.Context;

/**
 * Told when the app goes to the background.
 */
public interface AppBackgroundListener {
    void onAppBackground(Context context);
}
