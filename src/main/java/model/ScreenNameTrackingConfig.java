/*
 * Holds one flag and a hand-written kotlinx.serialization serializer for it, reached through
 * Companion.serializer(); the descriptor names a single element "isEnabled" at index 0, which
 * serialize writes and deserialize reads back.
 */
package model;

import kotlin.Unit;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;

import java.util.Collections;

/** Whether screen names are tracked. */
public final class ScreenNameTrackingConfig {
    public static final Companion Companion = new Companion();

    public final boolean isEnabled;

    public ScreenNameTrackingConfig(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public static final class Companion {
        private Companion() {
        }

        public KSerializer<ScreenNameTrackingConfig> serializer() {
            return Serializer.INSTANCE;
        }
    }

    private static final class Serializer implements KSerializer<ScreenNameTrackingConfig> {
        static final Serializer INSTANCE = new Serializer();
        /**
         * The element order declared here fixes the indices used below, so "isEnabled" must stay
         * element 0 for serialize and deserialize to agree.
         */
        private final SerialDescriptor descriptor = SerialDescriptorsKt.buildClassSerialDescriptor("ScreenNameTrackingConfig", new SerialDescriptor[0], builder -> {
            // The final false marks the element as not optional in the descriptor.
            builder.element("isEnabled", BooleanSerializer.INSTANCE.getDescriptor(), Collections.emptyList(), false);
            return Unit.INSTANCE;
        });

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, ScreenNameTrackingConfig value) {
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            composite.encodeBooleanElement(descriptor, 0, value.isEnabled);
            composite.endStructure(descriptor);
        }

        @Override
        public ScreenNameTrackingConfig deserialize(Decoder decoder) {
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            // The loop below does not check that the element appeared, so input without
            // "isEnabled" decodes to a disabled config rather than failing.
            boolean enabled = false;
            // Elements are read until the decoder reports DECODE_DONE; index 0 is the only one
            // known, so any other index throws SerializationException.
            for (int index = composite.decodeElementIndex(descriptor); index != CompositeDecoder.DECODE_DONE; index = composite.decodeElementIndex(descriptor)) {
                if (index != 0) {
                    throw new SerializationException("Unexpected index " + index);
                }
                enabled = composite.decodeBooleanElement(descriptor, 0);
            }
            // The structure is closed only after the loop has drained every element, pairing the
            // beginStructure call above.
            composite.endStructure(descriptor);
            return new ScreenNameTrackingConfig(enabled);
        }
    }
}
