/*
 * Builds, on invoke(), a log line about showing a test in-app, appending the TestInAppData through
 * its toString(); kind 0 gives the attempt message and every other kind the shown message.
 */
package inapp;

import functions.Producer;
import runtime.BaseLambda;
import testinapp.TestInAppData;
import trigger.evaluator.PushMessageParser;

public final class PushToInAppTestLog extends BaseLambda implements Producer {
    public final int kind;
    public final PushMessageParser handler;
    /**
     * Concatenated directly, so a null value prints as "null" instead of failing.
     */
    public final TestInAppData testInApp;

    public PushToInAppTestLog(PushMessageParser pushMessageParser, TestInAppData testInAppData, int i) {
        super(0);
        this.kind = i;
        this.handler = pushMessageParser;
        this.testInApp = testInAppData;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        PushMessageParser pushMessageParser = this.handler;
        TestInAppData testInAppData = this.testInApp;
        switch (i) {
            case 0:
                pushMessageParser.getClass();
                return "InApp_8.8.1_PushToInAppHandler showTestInApp(): Trying to Show TestInApp : " + testInAppData;
            default:
                pushMessageParser.getClass();
                return "InApp_8.8.1_PushToInAppHandler shownInApp() : " + testInAppData;
        }
    }
}
