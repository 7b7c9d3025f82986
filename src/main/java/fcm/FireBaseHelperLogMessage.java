/*
 * Supplies the log text for SdkConfigProvider's push methods. Variant 0 is the passPushPayload()
 * prefix, logged with a caught exception. Any other variant is the passPushToken() message used
 * when no SDK instance matches the app id.
 */
package fcm;

import runtime.BaseLambda;

import functions.Producer;

public final class FireBaseHelperLogMessage extends BaseLambda implements Producer {
    public final int variant;
    public final SdkConfigProvider helper;

    public FireBaseHelperLogMessage(SdkConfigProvider sdkConfigProvider, int i) {
        super(0);
        this.variant = i;
        this.helper = sdkConfigProvider;
    }

    @Override // functions.Producer
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.helper.getClass();
                return "FCM_7.3.0_MoEFireBaseHelper passPushPayload() : ";
            default:
                this.helper.getClass();
                return "FCM_7.3.0_MoEFireBaseHelper passPushToken() : Instance not initialised, cannot process further";
        }
    }
}
