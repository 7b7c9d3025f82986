package inapp;

import functions.Producer;
import runtime.BaseLambda;
import trigger.evaluator.PushMessageParser;

/**
 * Log message chosen by kind, 0 to 2; any other kind gives the missing-attribute message. Nothing
 * is read from handler; getClass() only makes a null handler fail.
 */
public final class PushToInAppLog extends BaseLambda implements Producer {
    public final int kind;
    public final PushMessageParser handler;

    public PushToInAppLog(PushMessageParser handler, int kind) {
        super(0);
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        PushMessageParser handler = this.handler;
        switch (this.kind) {
            case 0:
                handler.getClass();
                return "InApp_8.8.1_PushToInAppHandler getTestInAppDataFromPushPayload() : New TestInApp Meta";
            case 1:
                handler.getClass();
                return "InApp_8.8.1_PushToInAppHandler getTestInAppDataFromPushPayload() : Legacy meta";
            case 2:
                handler.getClass();
                return "InApp_8.8.1_PushToInAppHandler shownInApp() : ";
            default:
                handler.getClass();
                return "InApp_8.8.1_PushToInAppHandler shownInApp(): Push Payload moe_cid_attr Attribute Not found ";
        }
    }
}
