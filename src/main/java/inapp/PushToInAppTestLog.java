package inapp;

import functions.Producer;
import runtime.BaseLambda;
import testinapp.TestInAppData;
import trigger.evaluator.PushMessageParser;

/**
 * Kind 0 gives the showTestInApp message and any other kind the shownInApp one. Both print
 * testInApp through string concatenation, so a null prints as "null".
 */
public final class PushToInAppTestLog extends BaseLambda implements Producer {
    public final int kind;
    public final PushMessageParser handler;
    public final TestInAppData testInApp;

    public PushToInAppTestLog(PushMessageParser handler, TestInAppData testInApp, int kind) {
        super(0);
        this.kind = kind;
        this.handler = handler;
        this.testInApp = testInApp;
    }

    @Override
    public final Object invoke() {
        PushMessageParser handler = this.handler;
        TestInAppData testInApp = this.testInApp;
        switch (this.kind) {
            case 0:
                handler.getClass();
                return "InApp_8.8.1_PushToInAppHandler showTestInApp(): Trying to Show TestInApp : " + testInApp;
            default:
                handler.getClass();
                return "InApp_8.8.1_PushToInAppHandler shownInApp() : " + testInApp;
        }
    }
}
