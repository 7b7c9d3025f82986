package listeners;

import android.content.Context;

/**
 * Told when the app goes to the foreground or the background.
 */
public interface AppStateListener {
    void onAppStateChanged(Context context);
}
