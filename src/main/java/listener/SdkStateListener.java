package listener;

import android.content.Context;

/**
 * Told when the SDK is disabled (account or SDK off, opt-out), to tear down what it runs.
 */
public interface SdkStateListener {
    void onSdkDisabled(Context context);
}
