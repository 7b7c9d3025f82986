package runtime;

import android.content.Context;

import coreinstances.CoreInstanceProvider;

import model.SdkInstance;

/**
 * Clears the core data of an instance when its environment changes.
 */
public final class EnvironmentHandler {
    public void onEnvironmentChanged(Context context, SdkInstance instance) {
        CoreInstanceProvider.getRepository(context, instance).clearData();
    }
}
