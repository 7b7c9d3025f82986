package campaign.filter;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/**
 * Log texts of the numeric filter: 0 no filter value, 1 no end value, other kinds an operator
 * that numbers do not support.
 */
public final class NumericFilterLogMessage extends BaseLambda implements Function0 {
    public final Object evaluator;
    public final int kind;

    public NumericFilterLogMessage(Object evaluator, int kind) {
        super(0);
        this.evaluator = evaluator;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return "ConditionEvaluator_DoubleEvaluator evaluate(): no value to compare";
            case 1:
                return "ConditionEvaluator_DoubleEvaluator evaluate(): no end value for between";
            default:
                return "ConditionEvaluator_DoubleEvaluator evaluate(): operator not supported";
        }
    }
}
