/*
 * Matches a campaign's boolean attribute filter against an attribute value: the value is logged,
 * then the filter's condition decides.
 */
package evaluators;

import app.campaign.eval.Logger;
import app.inapp.DeferredLog;

import campaign.filter.CampaignFilter;
import campaign.model.AttributeFilter;
import campaign.model.FilterCondition;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;

/**
 * The boolean filter: "exists" matches any value, "equal_to" a value equal to the filter's; other
 * operators do not match.
 */
public final class BoolEvaluator implements CampaignFilter {

    @Override
    public boolean matches(AttributeFilter filter, JsonElement attributeValue) {
        Logger.verbose(new DeferredLog(this, 21, attributeValue));
        if (filter.condition == FilterCondition.EXISTS) {
            return true;
        }
        // An equal_to filter without a value returns false before either element is read.
        if (filter.condition != FilterCondition.EQUAL_TO || filter.value == null) {
            return false;
        }
        // Both sides are read as JSON primitives and compared as booleans, so filter true against
        // value true gives true.
        return JsonElementKt.getBoolean(JsonElementKt.getJsonPrimitive(attributeValue))
                == JsonElementKt.getBoolean(JsonElementKt.getJsonPrimitive(filter.value));
    }
}
