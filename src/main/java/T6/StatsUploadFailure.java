/*
 * Turns a failed stats upload's code and text into a JSON object and back with a hand-written
 * kotlinx serializer. The Companion hands out the one shared serializer instance, which works only
 * with the Json format because it casts to JsonEncoder and JsonDecoder.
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
 * A failed stats upload: the response code and the error text. JSON: {"code": ..., "message": ...}.
 */
public final class StatsUploadFailure {
    public final int code;
    public final String message;

    public StatsUploadFailure(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public KSerializer<StatsUploadFailure> serializer() {
            return SERIALIZER;
        }
    }

    /**
     * Its descriptor is borrowed from JsonObject, so formats see a plain JSON object. Any encoder
     * or decoder other than the Json ones fails at the cast.
     */
    static final KSerializer<StatsUploadFailure> SERIALIZER = new KSerializer<StatsUploadFailure>() {
        @Override
        public SerialDescriptor getDescriptor() {
            return JsonObject.Companion.serializer().getDescriptor();
        }

        @Override
        public void serialize(Encoder encoder, StatsUploadFailure value) {
            // A LinkedHashMap keeps the written key order as code, then message, for example
            // {"code":500,"message":"timeout"}.
            Map<String, JsonElement> map = new LinkedHashMap<>();
            map.put("code", JsonElementKt.JsonPrimitive(value.code));
            map.put("message", JsonElementKt.JsonPrimitive(value.message));
            ((JsonEncoder) encoder).encodeJsonElement(new JsonObject(map));
        }

        @Override
        public StatsUploadFailure deserialize(Decoder decoder) {
            // A missing key or a non-integer code makes the read throw. A null message is written
            // as JSON null and read back as the text "null".
            JsonObject json = JsonElementKt.getJsonObject(((JsonDecoder) decoder).decodeJsonElement());
            return new StatsUploadFailure(JsonElementKt.getInt(JsonElementKt.getJsonPrimitive(json.get("code"))),
                    JsonElementKt.getJsonPrimitive(json.get("message")).getContent());
        }
    };
}
