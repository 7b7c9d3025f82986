/*
 * Converts a successful stats upload's request id and stats count to a JSON object and back
 * through a custom kotlinx serializer that the Companion exposes. Reading and writing go through
 * whole JSON elements, so only the Json format can drive it.
 */
package T6;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonEncoder;
import kotlinx.serialization.json.JsonObject;

/**
 * A successful stats upload: the request id and how many stats it carried. JSON:
 * {"requestId": ..., "statsCount": ...}.
 */
public final class StatsUploadSuccess {
    public final String requestId;
    public final int statsCount;

    public StatsUploadSuccess(String requestId, int statsCount) {
        this.requestId = requestId;
        this.statsCount = statsCount;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public KSerializer<StatsUploadSuccess> serializer() {
            return SERIALIZER;
        }
    }

    /**
     * The descriptor is JsonObject's own, since the value is written and read as one JSON object
     * rather than field by field.
     */
    static final KSerializer<StatsUploadSuccess> SERIALIZER = new KSerializer<StatsUploadSuccess>() {
        @Override
        public SerialDescriptor getDescriptor() {
            return JsonObject.Companion.serializer().getDescriptor();
        }

        @Override
        public void serialize(Encoder encoder, StatsUploadSuccess value) {
            // Insertion order gives the output {"requestId":"r1","statsCount":3} for an id of r1
            // and three stats.
            Map<String, JsonElement> map = new LinkedHashMap<>();
            map.put("requestId", JsonElementKt.JsonPrimitive(value.requestId));
            map.put("statsCount", JsonElementKt.JsonPrimitive(value.statsCount));
            ((JsonEncoder) encoder).encodeJsonElement(new JsonObject(map));
        }

        @Override
        public StatsUploadSuccess deserialize(Decoder decoder) {
            // Both keys must be present. statsCount must hold an integer, so a value such as 3.5
            // or text fails in getInt, while requestId takes the primitive's content as it is.
            JsonObject json = JsonElementKt.getJsonObject(((JsonDecoder) decoder).decodeJsonElement());
            return new StatsUploadSuccess(JsonElementKt.getJsonPrimitive(json.get("requestId")).getContent(),
                    JsonElementKt.getInt(JsonElementKt.getJsonPrimitive(json.get("statsCount"))));
        }
    };
}
