/*
 * Serializes either an org.json JSONObject or a structure with no elements, chosen by the variant
 * given at construction. Variant 0 writes a JSONObject by converting it to a kotlinx JsonObject,
 * and reads one back by parsing a decoded string. Variant 1 writes an empty structure, accepts
 * only a structure with no elements when reading, and returns Unit. The descriptor is either built
 * in the constructor or held behind a Lazy, and getDescriptor() unwraps whichever form the variant
 * stored.
 */
package app.config;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import json.JsonConversions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import support.LazyInitializer;

import va.g_2;

public final class JsonObjectSerializer implements KSerializer {

    // 1: empty object structure, otherwise JSONObject
    public final int variant;

    // a descriptor, or a Lazy producing one when variant is 1
    public final Object descriptorHolder;

    public JsonObjectSerializer(int variant) {
        this.variant = variant;
        switch (variant) {
            case 1:
                // Held as a Lazy, so getDescriptor() unwraps it on each call instead of building it
                // here.
                this.descriptorHolder = LazyKt.lazy(new LazyInitializer(25, this));
                break;
            default:
                // Variant 0 builds its descriptor eagerly, names it JSONObject and uses g_2.v as
                // the element builder.
                this.descriptorHolder = SerialDescriptorsKt.buildClassSerialDescriptor("JSONObject", new SerialDescriptor[0], g_2.v);
                break;
        }
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // The JSONObject constructor throws the checked JSONException, and deserialize() declares
        // none. The catch-all rethrows it unchanged through sneakyThrow.
        try {
            switch (this.variant) {
                case 0:
                    // The JSON text arrives as one encoded string, not as a structure of elements.
                    return new JSONObject(decoder.decodeString());
                default:
                    SerialDescriptor descriptor = getDescriptor();
                    CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
                    // For an empty structure, the first index returned must be -1, the decoder's
                    // end marker. A real index such as 0 means there is content, and decoding
                    // fails with "Unexpected index 0".
                    int index = compositeDecoder.decodeElementIndex(getDescriptor());
                    if (index != -1) {
                        throw new SerializationException("Unexpected index " + index);
                    }
                    // Closes the structure opened by beginStructure, once the end marker has been
                    // seen.
                    compositeDecoder.endStructure(descriptor);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        switch (this.variant) {
            case 0:
                JSONObject jsonObject = (JSONObject) obj;
                Intrinsics.checkNotNullParameter(jsonObject, "value");
                JsonObject converted = JsonConversions.toJsonObject(jsonObject);
                encoder.encodeSerializableValue(JsonElement.Companion.serializer(), converted);
                return;
            default:
                Intrinsics.checkNotNullParameter(obj, "value");
                // Writes a structure with no elements, since beginStructure is closed at once by
                // endStructure. The value itself is only checked for null.
                encoder.beginStructure(getDescriptor()).endStructure(getDescriptor());
                return;
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        switch (this.variant) {
            case 0:
                return (SerialDescriptor) this.descriptorHolder;
            default:
                // Lazy.getValue() runs the initializer on the first call and returns the same
                // descriptor on later calls.
                return (SerialDescriptor) ((Lazy) this.descriptorHolder).getValue();
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
