/*
 * Returns, on invoke(), one of four fixed log texts selected by kind, with 3 and any unknown value
 * taking the last.
 */
package inapp;

import functions.Producer;
import runtime.BaseLambda;
import trigger.evaluator.PushMessageParser;

public final class PushToInAppLog extends BaseLambda implements Producer {
    public final int kind;
    /**
     * Never printed; every kind only calls getClass() on it, which throws NullPointerException
     * when it is null.
     */
    public final PushMessageParser handler;

    public PushToInAppLog(PushMessageParser pushMessageParser, int i) {
        super(0);
        this.kind = i;
        this.handler = pushMessageParser;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        PushMessageParser pushMessageParser = this.handler;
        switch (i) {
            case 0:
                pushMessageParser.getClass();
                return "InApp_8.8.1_PushToInAppHandler getTestInAppDataFromPushPayload() : New TestInApp Meta";
            case 1:
                pushMessageParser.getClass();
                return "InApp_8.8.1_PushToInAppHandler getTestInAppDataFromPushPayload() : Legacy meta";
            case 2:
                pushMessageParser.getClass();
                // Ends after the colon with nothing appended, unlike the kind 3 text.
                return "InApp_8.8.1_PushToInAppHandler shownInApp() : ";
            default:
                pushMessageParser.getClass();
                return "InApp_8.8.1_PushToInAppHandler shownInApp(): Push Payload moe_cid_attr Attribute Not found ";
        }
    }
}
