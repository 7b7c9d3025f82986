/*
 * Decodes a bridge's user-info request from JSON into a UserInfoRequest that holds the app id of
 * the instance asked about. Callers get the strategy through Companion.serializer(). Its Reader
 * first decodes the whole input as a generic JsonObject and then picks the fields by hand.
 */
package requests;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * A bridge's request for the user's info: {"accountMeta"/"instanceMeta": {"appId": ...}}; the app id
 * names the instance asked about.
 */
public final class UserInfoRequest {
    public static final Companion Companion = new Companion();

    public final RequestInstanceMeta instanceMeta;

    public UserInfoRequest(RequestInstanceMeta instanceMeta) {
        this.instanceMeta = instanceMeta;
    }

    public static final class Companion {
        public DeserializationStrategy<UserInfoRequest> serializer() {
            return Reader.INSTANCE;
        }
    }

    /** Reads the request from JSON. */
    static final class Reader implements DeserializationStrategy<UserInfoRequest> {
        static final Reader INSTANCE = new Reader();

        @Override
        public SerialDescriptor getDescriptor() {
            // Reuses JsonObject's descriptor because the reader decodes a plain JSON object before
            // mapping it.
            return JsonObject.Companion.serializer().getDescriptor();
        }

        @Override
        public UserInfoRequest deserialize(Decoder decoder) {
            JsonObject json = JsonObject.Companion.serializer().deserialize(decoder);
            JsonElement meta = json.get("instanceMeta");
            // A missing or non-object instanceMeta fails the whole decode with
            // IllegalArgumentException; accountMeta is never read.
            if (!(meta instanceof JsonObject)) {
                throw new IllegalArgumentException("instanceMeta is missing");
            }
            JsonElement appId = ((JsonObject) meta).get("appId");
            // An absent or non-primitive appId, such as an object, becomes null instead of
            // failing. getContent gives the raw text, so a number 42 becomes "42" and a JSON null
            // becomes "null".
            return new UserInfoRequest(new RequestInstanceMeta(appId instanceof JsonPrimitive ? ((JsonPrimitive) appId).getContent() : null));
        }
    }
}
