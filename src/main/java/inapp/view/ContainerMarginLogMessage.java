/*
 * Supplies the two setContainerMargin() log texts: caseId 0 for a missing activity, and any other
 * value for the prefix used when margin setup fails.
 */
package inapp.view;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

public final class ContainerMarginLogMessage extends BaseLambda implements Function0 {

    public final int caseId;
    public ContainerMarginLogMessage(HtmlInAppViewEngine engine, int caseId) {
        super(0);
        this.caseId = caseId;
    }

    @Override
    public final Object invoke() {
        switch (caseId) {
            case 0:
                return "InApp_8.8.1_BaseViewEngine setContainerMargin() : Activity is null, returning";
            default:
                return "InApp_8.8.1_BaseViewEngine setContainerMargin(): ";
        }
    }
}
