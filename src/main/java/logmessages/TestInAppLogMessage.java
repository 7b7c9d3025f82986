/*
 * Lazy log text for the test in-app flow, built only when invoke runs, so the texts that use
 * helper.campaignId show its value at logging time, not at construction.
 */
package logmessages;

import helpers.TestInAppHelper;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/**
 * Test in-app texts: 8 fetching, 9 no draft id, 10 done, anything else the failure.
 */
public final class TestInAppLogMessage extends BaseLambda implements Function0 {
    public final int kind;
    public final TestInAppHelper helper;

    public TestInAppLogMessage(int kind, TestInAppHelper helper) {
        super(0);
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public final Object invoke() {
        // Only kind 9 leaves helper untouched; the other branches read helper.campaignId, so for
        // example kind 3 yields the failure text followed by the current campaign id.
        switch (kind) {
            case 8:
                return "InApp_8.8.1_TestInApp showTestInApp() : fetching draft-id: " + helper.campaignId;
            case 9:
                return "InApp_8.8.1_TestInApp showTestInApp() : draft-id is blank";
            case 10:
                return "InApp_8.8.1_TestInApp showTestInApp() : completed for draft-id: " + helper.campaignId;
            default:
                return "InApp_8.8.1_TestInApp showTestInApp() : failed for draft-id: " + helper.campaignId;
        }
    }
}
