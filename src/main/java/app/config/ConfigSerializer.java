/*
 * Serializes three kinds of configuration value through kotlinx.serialization, and the variant
 * given at construction picks the kind that every method handles. Variant 0 writes a GeoLocation
 * or an Android Location as a GeoLocation, and writes any other value through
 * JsonConversions.toJsonElement. Variant 1 writes an InAppConfig structure, and variant 2 or any
 * other number writes a TrackingOptOutConfig structure. Both structures take their element lists
 * from DescriptorBuilder. serialize() writes those elements by index, so its indices must follow
 * the order in which DescriptorBuilder declares them.
 */
package app.config;

import android.location.Location;

import geo.GeoLocation;

import java.util.ArrayList;

import json.JsonConversions;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

import model.InAppConfig;
import model.ScreenNameTrackingConfig;
import model.TrackingOptOutConfig;
import model.TrackingOptOutConfigDefaults;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElement;

import va.g_2;

public final class ConfigSerializer implements KSerializer {

    // 0: location or generic JSON value, 1: InAppConfig, otherwise TrackingOptOutConfig
    public final int variant;

    public ConfigSerializer(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Returns a fixed value for each variant and reads nothing from the decoder: a plain
        // Object, a new InAppConfig, or the defaults from TrackingOptOutConfigDefaults.
        switch (this.variant) {
            case 0:
                return new Object();
            case 1:
                InAppConfig.Companion.getClass();
                return new InAppConfig();
            default:
                TrackingOptOutConfig.Companion.getClass();
                return TrackingOptOutConfigDefaults.create();
        }
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(obj, "value");
                // The order of the checks matters. A GeoLocation is written as it is, and an
                // Android Location is first reduced to its latitude and longitude. Only a value
                // that is neither falls through to the generic JSON conversion.
                if (obj instanceof GeoLocation) {
                    encoder.encodeSerializableValue(GeoLocation.Companion.serializer(), obj);
                } else if (obj instanceof Location) {
                    Location location = (Location) obj;
                    encoder.encodeSerializableValue(GeoLocation.Companion.serializer(), new GeoLocation(location.getLatitude(), location.getLongitude()));
                } else {
                    encoder.encodeSerializableValue(JsonElement.Companion.serializer(), JsonConversions.toJsonElement(obj));
                }
                break;
            case 1:
                InAppConfig inAppConfig = (InAppConfig) obj;
                Intrinsics.checkNotNullParameter(inAppConfig, "value");
                // getDescriptor() builds a new descriptor on every call, so this method works with
                // several separately built descriptors for the same structure.
                SerialDescriptor descriptor = getDescriptor();
                CompositeEncoder composite = encoder.beginStructure(descriptor);
                SerialDescriptor descriptor2 = getDescriptor();
                KSerializer listSerializer = BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);
                EmptySet emptySet = EmptySet.INSTANCE;
                // Index 0 is optOutActivities. collectionSizeOrDefault returns the set's size,
                // which is 0 for the empty set, so an empty list of strings is written whatever
                // the value holds.
                composite.encodeSerializableElement(descriptor2, 0, listSerializer, new ArrayList(CollectionsKt.collectionSizeOrDefault(emptySet, 10)));
                // Index 1 is isShowInAppInNewActivityEnabled, written as false.
                composite.encodeBooleanElement(getDescriptor(), 1, false);
                composite.endStructure(descriptor);
                break;
            default:
                TrackingOptOutConfig config = (TrackingOptOutConfig) obj;
                Intrinsics.checkNotNullParameter(config, "value");
                SerialDescriptor descriptor3 = getDescriptor();
                CompositeEncoder composite3 = encoder.beginStructure(descriptor3);
                // Indices follow DescriptorBuilder. Index 0, isCarrierTrackingEnabled, is written
                // as true, and index 1 takes isDeviceAttributeTrackingEnabled from the value.
                // Index 2 is an empty optOutActivities list, and index 3 is the nested screen-name
                // config.
                composite3.encodeBooleanElement(getDescriptor(), 0, true);
                composite3.encodeBooleanElement(getDescriptor(), 1, config.isDeviceAttributeTrackingEnabled);
                SerialDescriptor descriptor4 = getDescriptor();
                KSerializer listSerializer2 = BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);
                EmptySet emptySet2 = EmptySet.INSTANCE;
                composite3.encodeSerializableElement(descriptor4, 2, listSerializer2, new ArrayList(CollectionsKt.collectionSizeOrDefault(emptySet2, 10)));
                composite3.encodeSerializableElement(getDescriptor(), 3, ScreenNameTrackingConfig.Companion.serializer(), config.screenNameTrackingConfig);
                composite3.endStructure(descriptor3);
                break;
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // Builds a fresh class descriptor on every call, with a serial name and element builder
        // chosen by the variant. Variant 0 passes g_2.v instead of a DescriptorBuilder.
        switch (this.variant) {
            case 0:
                return SerialDescriptorsKt.buildClassSerialDescriptor("JSONObject", new SerialDescriptor[0], g_2.v);
            case 1:
                return SerialDescriptorsKt.buildClassSerialDescriptor("InAppConfig", new SerialDescriptor[0], DescriptorBuilder.inAppConfig);
            default:
                return SerialDescriptorsKt.buildClassSerialDescriptor("TrackingOptOutConfig", new SerialDescriptor[0], DescriptorBuilder.trackingOptOutConfig);
        }
    }
}
