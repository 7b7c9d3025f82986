package core.push;

import android.content.Context;

import model.SdkInstance;

/**
 * What the core needs of the optional push-amp module.
 */
public interface PushAmpHandler {
    void initialise(Context context, SdkInstance instance);

    void clearData(Context context, SdkInstance instance);
}
