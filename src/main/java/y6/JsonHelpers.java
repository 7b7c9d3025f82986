package y6;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

/**
 * JSON helpers: encode turns a value into JSON text with its serializer.
 */
public final class JsonHelpers {
    private JsonHelpers() {
    }

    public static String encode(KSerializer serializer, Object value) {
        return Json.Default.encodeToString(serializer, value);
    }
}
