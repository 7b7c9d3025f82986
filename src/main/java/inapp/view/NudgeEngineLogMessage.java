/*
 * Supplies log texts for HtmlNudgeViewEngine when invoked. Cases 0, 1 and 3 or above embed the
 * engine's current view config, and case 2 is the bare margin-error prefix.
 */
package inapp.view;

import kotlin.jvm.functions.Function0;

import inapp.model.InAppViewConfig;

import runtime.BaseLambda;

import util.MessageBuilder;

public final class NudgeEngineLogMessage extends BaseLambda implements Function0 {

    public final HtmlNudgeViewEngine engine;

    public final int caseId;

    public NudgeEngineLogMessage(HtmlNudgeViewEngine engine, int caseId) {
        super(0);
        this.engine = engine;
        this.caseId = caseId;
    }

    @Override
    public final Object invoke() {
        // createLayout uses 0 at entry, 1 before computing margins and 2 on margin failure, while
        // calculateMargin uses 3.
        switch (caseId) {
            case 0:
                return engine.logTag + " createPrimaryContainer(): " + (InAppViewConfig) engine.viewCreationMeta;
            case 1:
                return engine.logTag + " setContainerMargin(): ViewCreationMeta : " + (InAppViewConfig) engine.viewCreationMeta;
            case 2:
                return MessageBuilder.buildMessage(new StringBuilder(), engine.logTag, " setContainerMargin(): ");
            default:
                return engine.logTag + " transformMarginForInAppPosition() : widgetBuilderMeta.viewCreationMeta: " + (InAppViewConfig) engine.viewCreationMeta;
        }
    }
}
