/*
 * Decides whether one attribute filter holds for a JSON object of attributes. evaluate looks up
 * the attribute the filter names, hands a present value to the CampaignFilter that evaluatorFor
 * picks by data type, and then applies negate. Input and result are logged at verbose level.
 */
package conditionfilter;

import app.campaign.eval.Logger;
import app.inapp.DeferredLog;
import app.inapp2.DoubleArrayEvaluator;
import app.inapp4.CampaignManager;

import campaign.filter.CampaignFilter;
import campaign.model.AttributeFilter;

import core.utils.FilterEvaluator;

import evaluators.BoolEvaluator;

import filtering.NotificationFilter;

import kotlin.jvm.internal.Ref;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;

import push.helper.PushHelper;

/**
 * Evaluates one attribute filter: the attribute named by the filter is matched by the evaluator of
 * the filter's data type, and negate inverts the result. A missing attribute does not satisfy the
 * filter; an unknown data type throws.
 */
public final class FilterConditionEvaluator {
    public final Object filter;

    public FilterConditionEvaluator(AttributeFilter filter) {
        this.filter = filter;
    }

    public boolean evaluate(JsonObject attributes) {
        AttributeFilter attributeFilter = (AttributeFilter) filter;
        Logger.verbose(new DeferredLog(this, 16, attributes));
        // Starts false, so a missing attribute counts as not matching before negate is applied.
        Ref.BooleanRef satisfied = new Ref.BooleanRef();
        JsonElement value = attributes.get(attributeFilter.name);
        // An explicit JSON null counts as absent; no evaluator is then chosen, so an unknown data
        // type does not throw on this path.
        if (value == null || value instanceof JsonNull) {
            Logger.verbose(() -> "ConditionEvaluator_FilterConditionEvaluator evaluate(): no value exist for " + attributeFilter.name);
        } else {
            satisfied.element = evaluatorFor(attributeFilter.dataType).matches(attributeFilter, value);
        }
        Logger.verbose(new DeferredLog(this, 17, satisfied));
        // An exclusive or: a match with negate false gives true, a match with negate true gives
        // false, and a missing attribute with negate true gives true.
        return satisfied.element != attributeFilter.negate;
    }

    static CampaignFilter evaluatorFor(String dataType) {
        // Checked first because a switch on a null String throws NullPointerException; matching is
        // case-sensitive, so "String" throws.
        if (dataType == null) {
            throw new IllegalArgumentException("Filter has no data_type");
        }
        switch (dataType) {
            case "string":
                return new PushHelper(0);
            case "double":
                return FilterEvaluator.DEFAULT;
            case "date":
                return new CampaignManager(0);
            case "bool":
                return new BoolEvaluator();
            case "array_double":
                return new DoubleArrayEvaluator();
            case "array_string":
                return new NotificationFilter();
            default:
                throw new IllegalArgumentException("Not a supported data_type: " + dataType);
        }
    }
}
