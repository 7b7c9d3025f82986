package filters;

import app.inapp4.CampaignManager;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/**
 * Date-time evaluator texts: 0 no value format, 1 between without an upper value, anything else an
 * operator dates do not support.
 */
public final class FilterLogMessage extends BaseLambda implements Function0 {
    public final CampaignManager evaluator;
    public final int kind;

    public FilterLogMessage(CampaignManager evaluator, int kind) {
        super(0);
        this.evaluator = evaluator;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return "ConditionEvaluator_DateTimeEvaluator evaluate() : value format is not supported";
            case 1:
                return "ConditionEvaluator_DateTimeEvaluator evaluate() : upper value is missing for between";
            default:
                return "ConditionEvaluator_DateTimeEvaluator evaluate() : operator is not supported for dates";
        }
    }
}
