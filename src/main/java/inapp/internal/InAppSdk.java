package inapp.internal;

import com.google.android.material.datepicker.i_2;

import logger.Executors2;

/**
 * The plugin's logger: the process-wide SDK logger.
 */
public final class InAppSdk {
    private InAppSdk() {
    }

    public static i_2 instance() {
        return Executors2.companion;
    }
}
