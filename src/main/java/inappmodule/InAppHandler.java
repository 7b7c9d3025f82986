package inappmodule;

import android.content.Context;

import listener.SdkStateListener;

import model.SdkInstance;

/**
 * What the core needs of the in-app module (its environment changes, and its tear-down when the SDK
 * is disabled).
 */
public interface InAppHandler extends SdkStateListener {
    void onEnvironmentChanged(Context context, SdkInstance instance);
}
