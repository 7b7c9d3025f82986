package geo;

import kotlin.Unit;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;

import java.util.Collections;

/** A latitude/longitude pair tracked as a location attribute. */
public class GeoLocation {
    public static final Companion Companion = new Companion();

    public final double latitude;
    public final double longitude;

    public GeoLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public static final class Companion {
        private Companion() {
        }

        public KSerializer serializer() {
            return Serializer.INSTANCE;
        }
    }

    private static final class Serializer implements KSerializer<GeoLocation> {
        static final Serializer INSTANCE = new Serializer();
        private final SerialDescriptor descriptor = SerialDescriptorsKt.buildClassSerialDescriptor("GeoLocation", new SerialDescriptor[0], builder -> {
            builder.element("latitude", DoubleSerializer.INSTANCE.getDescriptor(), Collections.emptyList(), false);
            builder.element("longitude", DoubleSerializer.INSTANCE.getDescriptor(), Collections.emptyList(), false);
            return Unit.INSTANCE;
        });

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, GeoLocation value) {
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            composite.encodeDoubleElement(descriptor, 0, value.latitude);
            composite.encodeDoubleElement(descriptor, 1, value.longitude);
            composite.endStructure(descriptor);
        }

        @Override
        public GeoLocation deserialize(Decoder decoder) {
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            double latitude = 0;
            double longitude = 0;
            for (int index = composite.decodeElementIndex(descriptor); index != CompositeDecoder.DECODE_DONE; index = composite.decodeElementIndex(descriptor)) {
                if (index == 0) {
                    latitude = composite.decodeDoubleElement(descriptor, 0);
                } else if (index == 1) {
                    longitude = composite.decodeDoubleElement(descriptor, 1);
                } else {
                    throw new SerializationException("Unexpected index " + index);
                }
            }
            composite.endStructure(descriptor);
            return new GeoLocation(latitude, longitude);
        }
    }
}
