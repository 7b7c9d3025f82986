/*
 * Produces log texts for HtmlInAppViewEngine when invoked, selected by caseId. Case 0 prints the
 * engine's view config, and cases 1 to 3 belong to back-press handling and start with the engine's
 * logTag.
 */
package inapp.view;

import kotlin.jvm.functions.Function0;

import inapp.model.InAppViewConfig;

import runtime.BaseLambda;

import util.MessageBuilder;

public final class HtmlInAppLogMessage extends BaseLambda implements Function0 {

    public final HtmlInAppViewEngine engine;

    public final int caseId;
    public HtmlInAppLogMessage(HtmlInAppViewEngine engine, int caseId) {
        super(0);
        this.engine = engine;
        this.caseId = caseId;
    }

    @Override
    public final Object invoke() {
        // BackPressKeyListener uses 2 for a handled back press and 3 for a failure. Any value of 3
        // or more gives the onKey() error text.
        switch (caseId) {
            case 0:
                return "InApp_8.8.1_BaseViewEngine setContainerMargin(): ViewCreationMeta : " + (InAppViewConfig) engine.viewCreationMeta;
            case 1:
                return MessageBuilder.buildMessage(new StringBuilder(), engine.logTag, " handleBackPress() : ");
            case 2:
                return MessageBuilder.buildMessage(new StringBuilder(), engine.logTag, " handleBackPress() : on back button pressed");
            default:
                return MessageBuilder.buildMessage(new StringBuilder(), engine.logTag, " handleBackPress(): onKey() : ");
        }
    }
}
