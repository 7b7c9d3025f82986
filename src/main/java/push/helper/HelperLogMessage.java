package push.helper;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/**
 * In-app Utils texts with a value: 12 image config of a load, 13 the stored campaigns, 14 the
 * self-handled payload, anything else the meta of a dismissed nudge.
 */
public final class HelperLogMessage extends BaseLambda implements Function0 {
    public final int kind;
    public final Object value;

    public HelperLogMessage(int kind, Object value) {
        super(0);
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 12:
                return "InApp_8.8.1_Utils loadImage() : imageConfig: " + value;
            case 13:
                return "InApp_8.8.1_Utils logCurrentInAppState() : Stored campaigns: " + value;
            case 14:
                return "InApp_8.8.1_Utils notifySelfHandledAvailable() : payload: " + value;
            default:
                return "InApp_8.8.1_Utils removeNonIntrusiveNudgeFromCache() : " + value;
        }
    }
}
