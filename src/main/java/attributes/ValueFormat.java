package attributes;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * How a date filter value is written: ABSOLUTE, an ISO-8601 date or date-time; RELATIVE, a number
 * of days from now (negative for the past).
 */
public enum ValueFormat {
    ABSOLUTE,
    RELATIVE;

    /** A filter value's format: a number is relative, text absolute; null for anything else. */
    public static ValueFormat of(JsonElement value) {
        if (value == null) {
            return ABSOLUTE;
        }
        if (!(value instanceof JsonPrimitive)) {
            return null;
        }
        JsonPrimitive primitive = (JsonPrimitive) value;
        return primitive.isString() ? ABSOLUTE : RELATIVE;
    }
}
