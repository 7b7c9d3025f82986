/*
 * Evaluates a campaign filter against an attribute holding an array of numbers. Each element goes
 * through the shared numeric filter check, and the first match ends the scan.
 */
package app.inapp2;

import app.campaign.eval.Logger;
import app.inapp.DeferredLog;

import campaign.filter.CampaignFilter;
import campaign.model.AttributeFilter;

import core.utils.FilterEvaluator;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;

/**
 * The number-array filter: matches when any number of the tracked array matches the numeric filter.
 */
public final class DoubleArrayEvaluator implements CampaignFilter {

    @Override
    public boolean matches(AttributeFilter filter, JsonElement attributeValue) {
        Logger.verbose(new DeferredLog(this, 23, attributeValue));
        // getJsonArray throws when the value is not a JSON array, so callers must hand this filter
        // arrays only.
        for (JsonElement item : JsonElementKt.getJsonArray(attributeValue)) {
            if (FilterEvaluator.DEFAULT.matchesNumericFilter(filter, item)) {
                return true;
            }
        }
        // An empty array, or one with no matching number, yields false.
        return false;
    }
}
