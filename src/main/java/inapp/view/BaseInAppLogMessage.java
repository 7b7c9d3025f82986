/*
 * Builds log texts for the base in-app view engine when invoke() runs. The caseId chosen at
 * construction selects one message, which reads the engine's tag and, for some cases, campaign id,
 * device dimensions and status bar height.
 */
package inapp.view;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

import util.MessageBuilder;

public final class BaseInAppLogMessage extends BaseLambda implements Function0 {

    public final BaseInAppViewEngine engine;

    public final int caseId;

    public BaseInAppLogMessage(BaseInAppViewEngine engine, int caseId) {
        super(0);
        this.engine = engine;
        this.caseId = caseId;
    }

    @Override
    public final Object invoke() {
        // Cases 0 and 1 read engine fields when invoke() runs, so they show the values current at
        // that moment, not at construction. Any caseId above 4 gives the createWebView() text.
        switch (caseId) {
            case 0:
                return engine.tag + " createInApp() : Will try to create in-app view for campaign-id: " + engine.payload.campaignId;
            case 1:
                return engine.tag + " createInApp() : Device Dimensions: " + engine.deviceDimensions + ", status bar height: " + engine.statusBarHeight;
            case 2:
                return MessageBuilder.buildMessage(new StringBuilder(), engine.tag, " downloadAssets() : No assets to download.");
            case 3:
                return MessageBuilder.buildMessage(new StringBuilder(), engine.tag,
                        " downloadAssets() : Assets download failed, cannot show inapp.");
            case 4:
                return MessageBuilder.buildMessage(new StringBuilder(), engine.tag, " setUpWebView() : will create web view.");
            default:
                return MessageBuilder.buildMessage(new StringBuilder(), engine.tag, " createWebView() : ");
        }
    }
}
