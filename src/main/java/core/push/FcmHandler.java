package core.push;

import android.content.Context;

/**
 * What the core needs of the push-token provider module.
 */
public interface FcmHandler {
    void registerForPushToken(Context context);
}
