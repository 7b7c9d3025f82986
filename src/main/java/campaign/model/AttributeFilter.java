package campaign.model;

import kotlinx.serialization.json.JsonElement;

/**
 * One condition on an attribute: operator, value (and upper value for between), and whether
 * text compares case-sensitively (null when the filter has no case setting).
 */
public final class AttributeFilter {
    public final FilterCondition condition;
    public final JsonElement value;
    public final JsonElement upperValue;
    public final Boolean caseSensitive;

    /** The attribute the filter reads, its value type ("string", "double", "date", "bool"...) and whether the result is inverted. */
    public final String name;
    public final String dataType;
    public final boolean negate;

    public AttributeFilter(FilterCondition condition, JsonElement value, JsonElement upperValue, Boolean caseSensitive) {
        this(null, null, condition, value, upperValue, caseSensitive, false);
    }

    public AttributeFilter(String name, String dataType, FilterCondition condition, JsonElement value, JsonElement upperValue, Boolean caseSensitive, boolean negate) {
        this.name = name;
        this.dataType = dataType;
        this.condition = condition;
        this.value = value;
        this.upperValue = upperValue;
        this.caseSensitive = caseSensitive;
        this.negate = negate;
    }

    /** Gives the JSON serializer of the filter model. */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public kotlinx.serialization.KSerializer serializer() {
            return AttributeFilterSerializer.INSTANCE;
        }
    }
}
