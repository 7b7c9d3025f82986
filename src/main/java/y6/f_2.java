package y6;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

/**
 * JSON helpers: b encodes a value with its serializer.
 */
public final class f_2 {
    private f_2() {
    }

    public static String b(KSerializer serializer, Object value) {
        return Json.Default.encodeToString(serializer, value);
    }
}
