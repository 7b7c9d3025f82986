/*
 * Converts an AttributeFilter to and from one JSON object, and works only with the Json format,
 * since both directions cast to its JsonDecoder or JsonEncoder. Reading goes through text and
 * element, which treat JSON null like an absent key. Writing always emits all seven keys, with
 * null fields as JSON null.
 */
package campaign.model;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonEncoder;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;

/**
 * Reads and writes a campaign filter as JSON: {"name", "data_type", "operator" (the constant's name
 * in lower case, e.g. "greater_than"), "value", "upper_value", "case_sensitive", "negate"}. A missing
 * or unknown operator fails.
 */
public final class AttributeFilterSerializer implements KSerializer<AttributeFilter> {
    /**
     * The single shared instance, which AttributeFilter.Companion.serializer returns; the private
     * constructor allows no others.
     */
    public static final AttributeFilterSerializer INSTANCE = new AttributeFilterSerializer();

    private AttributeFilterSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        // Reuses the JsonObject descriptor, since the filter is read and written as a plain JSON
        // object.
        return JsonObject.Companion.serializer().getDescriptor();
    }

    @Override
    public AttributeFilter deserialize(Decoder decoder) {
        JsonObject json = JsonElementKt.getJsonObject(((JsonDecoder) decoder).decodeJsonElement());
        String operator = text(json, "operator");
        if (operator == null) {
            throw new SerializationException("Filter has no operator: " + json);
        }
        // Boolean.valueOf gives true only for "true" in any letter case, so "yes" becomes false;
        // an absent or null key stays null.
        String caseSensitive = text(json, "case_sensitive");
        String negate = text(json, "negate");
        // negate is false when absent, as parseBoolean(null) is false; an operator of
        // "greater_than" is upper-cased to GREATER_THAN for valueOf.
        return new AttributeFilter(text(json, "name"), text(json, "data_type"),
                FilterCondition.valueOf(operator.toUpperCase(Locale.ROOT)), element(json, "value"),
                element(json, "upper_value"), caseSensitive == null ? null : Boolean.valueOf(caseSensitive),
                Boolean.parseBoolean(negate));
    }

    @Override
    public void serialize(Encoder encoder, AttributeFilter filter) {
        Map<String, JsonElement> map = new LinkedHashMap<>();
        map.put("name", JsonElementKt.JsonPrimitive(filter.name));
        map.put("data_type", JsonElementKt.JsonPrimitive(filter.dataType));
        map.put("operator", JsonElementKt.JsonPrimitive(filter.condition.name().toLowerCase(Locale.ROOT)));
        map.put("value", filter.value == null ? JsonNull.INSTANCE : filter.value);
        map.put("upper_value", filter.upperValue == null ? JsonNull.INSTANCE : filter.upperValue);
        // JsonPrimitive of a null Boolean gives JsonNull, so a null caseSensitive comes back as
        // null when read through text.
        map.put("case_sensitive", JsonElementKt.JsonPrimitive(filter.caseSensitive));
        map.put("negate", JsonElementKt.JsonPrimitive(filter.negate));
        ((JsonEncoder) encoder).encodeJsonElement(new JsonObject(map));
    }

    private static JsonElement element(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value instanceof JsonNull ? null : value;
    }

    private static String text(JsonObject json, String key) {
        JsonElement value = element(json, key);
        // A JSON true gives the content "true"; an object or array under the key makes
        // getJsonPrimitive fail.
        return value == null ? null : JsonElementKt.getJsonPrimitive(value).getContent();
    }
}
