package push.optin;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/**
 * In-app texts with a flag: 8 in-app visibility set, 9 whether the in-app module starts, 10 whether
 * Glide is on the class path.
 */
public final class PushOptInLogger extends BaseLambda implements Function0 {
    public final int kind;
    public final boolean flag;

    public PushOptInLogger(int kind, boolean flag) {
        super(0);
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 8:
                return "InApp_8.8.1_InAppModuleManager updateInAppVisibility() : Visibility status: " + flag;
            case 9:
                return "InApp_8.8.1_Utils shouldInitInAppModule() : " + flag;
            default:
                return "InApp_8.8.1_Utils isGlideAvailable() : " + flag;
        }
    }
}
