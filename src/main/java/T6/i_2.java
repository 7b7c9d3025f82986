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
public final class i_2 {
    public final int code;
    public final String message;

    public i_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public KSerializer<i_2> serializer() {
            return SERIALIZER;
        }
    }

    static final KSerializer<i_2> SERIALIZER = new KSerializer<i_2>() {
        @Override
        public SerialDescriptor getDescriptor() {
            return JsonObject.Companion.serializer().getDescriptor();
        }

        @Override
        public void serialize(Encoder encoder, i_2 value) {
            Map<String, JsonElement> map = new LinkedHashMap<>();
            map.put("code", JsonElementKt.JsonPrimitive(value.code));
            map.put("message", JsonElementKt.JsonPrimitive(value.message));
            ((JsonEncoder) encoder).encodeJsonElement(new JsonObject(map));
        }

        @Override
        public i_2 deserialize(Decoder decoder) {
            JsonObject json = JsonElementKt.getJsonObject(((JsonDecoder) decoder).decodeJsonElement());
            return new i_2(JsonElementKt.getInt(JsonElementKt.getJsonPrimitive(json.get("code"))),
                    JsonElementKt.getJsonPrimitive(json.get("message")).getContent());
        }
    };
}
