package campaign.filter;

import campaign.model.AttributeFilter;

import kotlinx.serialization.json.JsonElement;

/**
 * The evaluator of one attribute type; each evaluator implements one of the names its callers
 * use for the same check.
 */
public interface CampaignFilter {
    default boolean matches(AttributeFilter filter, JsonElement value) {
        return matchesFilter(filter, value);
    }

    default boolean matchesFilter(AttributeFilter filter, JsonElement value) {
        return matchesNumericFilter(filter, value);
    }

    default boolean matchesNumericFilter(AttributeFilter filter, JsonElement value) {
        return matches(filter, value);
    }
}
