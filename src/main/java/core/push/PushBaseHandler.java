package core.push;

import android.content.Context;

import model.SdkInstance;

/**
 * What the core needs of the push module.
 */
public interface PushBaseHandler {
    void initialise(Context context, SdkInstance instance);

    void clearData(Context context, SdkInstance instance);
}
