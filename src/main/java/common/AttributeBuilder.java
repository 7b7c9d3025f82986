package common;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The attributes of one event, in the order added; persist false marks a non-interactive event. A
 * date is written as ISO-8601 UTC text, the form the date conditions read, and a location as its
 * latitude and longitude.
 */
public final class AttributeBuilder {
    public final Map<String, Object> attributes = new LinkedHashMap<>();
    public boolean persist = true;

    public AttributeBuilder add(Object value, String name) {
        attributes.put(name, value);
        return this;
    }

    public JSONObject build() {
        Map<String, Object> values = new LinkedHashMap<>(attributes);
        values.replaceAll((name, value) -> value instanceof java.util.Date ? utils.DateUtil.formatDate((java.util.Date) value)
                : value instanceof geo.GeoLocation ? new JSONObject(Map.of("latitude", ((geo.GeoLocation) value).latitude,
                        "longitude", ((geo.GeoLocation) value).longitude)) : value);
        return new JSONObject(values);
    }
}
