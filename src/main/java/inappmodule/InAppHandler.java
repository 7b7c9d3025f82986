package inappmodule;

import android.content.Context;

import model.SdkInstance;

/**
 * What the core needs of the in-app module.
 */
public interface InAppHandler {
    void onEnvironmentChanged(Context context, SdkInstance instance);
}
