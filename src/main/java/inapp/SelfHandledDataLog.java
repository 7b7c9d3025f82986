/*
 * Builds on demand the text showing the self-handled data given to the app. String concatenation
 * renders the result through its toString, and a null result prints as "null".
 */
package inapp;

import core.selfhandled.CampaignResult;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/**
 * Utils text with the self-handled data handed to the app.
 */
public final class SelfHandledDataLog extends BaseLambda implements Function0 {
    public final CampaignResult result;

    public SelfHandledDataLog(CampaignResult result) {
        super(0);
        this.result = result;
    }

    @Override
    public final Object invoke() {
        return "InApp_8.8.1_Utils notifySelfHandledAvailable() : data: " + result;
    }
}
