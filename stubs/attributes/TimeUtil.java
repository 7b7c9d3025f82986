// Stand-in for kotlinx.serialization JsonElementKt (jsonPrimitive.content, jsonArray), outlined.
package attributes;

import java.util.List;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;

/** JSON element views: a primitive's content and an array's items. */
public final class TimeUtil {
    private TimeUtil() {
    }

    public static Primitive asPrimitive(JsonElement element) {
        return new Primitive(JsonElementKt.getJsonPrimitive(element).getContent());
    }

    public static Items asArray(JsonElement element) {
        JsonArray array = JsonElementKt.getJsonArray(element);
        return new Items(array);
    }

    /** A primitive's text. */
    public static final class Primitive {
        private final String content;

        Primitive(String content) {
            this.content = content;
        }

        public String content() {
            return content;
        }
    }

    /** An array's items. */
    public static final class Items {
        public final List<JsonElement> items;

        Items(List<JsonElement> items) {
            this.items = items;
        }
    }
}
