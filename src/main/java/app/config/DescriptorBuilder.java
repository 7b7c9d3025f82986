/*
 * Declares the elements of the InAppConfig and TrackingOptOutConfig class descriptors, acting as
 * the builder lambda that ConfigSerializer passes to buildClassSerialDescriptor. Each shared
 * instance adds one element list to the builder it receives and returns Unit. The order of the
 * element() calls sets each element's index, and ConfigSerializer.serialize() relies on that order
 * when it writes elements by position.
 */
package app.config;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.StringSerializer;

import model.ScreenNameTrackingConfig;

public final class DescriptorBuilder extends Lambda implements Function1 {

    /**
     * Arity 1 marks a one-argument function, and variant 0 selects the InAppConfig elements.
     */
    public static final DescriptorBuilder inAppConfig = new DescriptorBuilder(1, 0);

    /**
     * Variant 1 selects the TrackingOptOutConfig elements, and any variant other than 0 does the
     * same.
     */
    public static final DescriptorBuilder trackingOptOutConfig = new DescriptorBuilder(1, 1);

    // 0: InAppConfig elements, otherwise TrackingOptOutConfig elements
    public final int variant;

    public DescriptorBuilder(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        EmptyList emptyList = EmptyList.INSTANCE;
        switch (this.variant) {
            case 0: {
                // The argument is the descriptor builder on which buildClassSerialDescriptor
                // invokes this lambda.
                ClassSerialDescriptorBuilder buildClassSerialDescriptor = (ClassSerialDescriptorBuilder) obj;
                Intrinsics.checkNotNullParameter(buildClassSerialDescriptor, "$this$buildClassSerialDescriptor");
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                SerialDescriptor elementDesc = stringSerializer.getDescriptor();
                Intrinsics.checkNotNullParameter(elementDesc, "elementDesc");
                // Every element takes no annotations and is required, since isOptional is false.
                // This list of strings gets index 0, and the boolean below gets index 1.
                buildClassSerialDescriptor.element("optOutActivities", SerialDescriptorsKt.listSerialDescriptor(elementDesc), emptyList, false);
                BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
                buildClassSerialDescriptor.element("isShowInAppInNewActivityEnabled", booleanSerializer.getDescriptor(), emptyList, false);
                return unit;
            }
            default: {
                ClassSerialDescriptorBuilder buildClassSerialDescriptor = (ClassSerialDescriptorBuilder) obj;
                Intrinsics.checkNotNullParameter(buildClassSerialDescriptor, "$this$buildClassSerialDescriptor");
                BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
                SerialDescriptor booleanDesc = booleanSerializer.getDescriptor();
                // Both flags share one boolean descriptor and take indices 0 and 1. The string
                // list and the nested screen-name descriptor follow as indices 2 and 3.
                buildClassSerialDescriptor.element("isCarrierTrackingEnabled", booleanDesc, emptyList, false);
                buildClassSerialDescriptor.element("isDeviceAttributeTrackingEnabled", booleanDesc, emptyList, false);
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                SerialDescriptor elementDesc = stringSerializer.getDescriptor();
                Intrinsics.checkNotNullParameter(elementDesc, "elementDesc");
                buildClassSerialDescriptor.element("optOutActivities", SerialDescriptorsKt.listSerialDescriptor(elementDesc), emptyList, false);
                buildClassSerialDescriptor.element("screenNameTrackingConfig", ScreenNameTrackingConfig.Companion.serializer().getDescriptor(), emptyList, false);
                return unit;
            }
        }
    }
}
