package app.config;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import xa.V_2;
import xa.b0_2;
import xa.g_2;

/**
 * Fills class descriptors for the config types. The order of the a() calls sets the element
 * indexes that ConfigSerializer writes by.
 */
public final class DescriptorBuilder extends Lambda implements Function1 {

    /**
     * Arity 1: invoked with the descriptor builder as its only argument.
     */
    public static final DescriptorBuilder inAppConfig = new DescriptorBuilder(1, 0);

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
                va.a_2 buildClassSerialDescriptor = (va.a_2) obj;
                Intrinsics.checkNotNullParameter(buildClassSerialDescriptor, "$this$buildClassSerialDescriptor");
                b0_2 stringSerializer = b0_2.a;
                V_2 elementDesc = b0_2.b;
                Intrinsics.checkNotNullParameter(elementDesc, "elementDesc");
                // Element 0 is a list of strings. The false flag marks the element as not
                // optional.
                buildClassSerialDescriptor.a("optOutActivities", new xa.c_2(elementDesc, 0), emptyList, false);
                g_2 booleanSerializer = g_2.a;
                buildClassSerialDescriptor.a("isShowInAppInNewActivityEnabled", g_2.b, emptyList, false);
                return unit;
            }
            default: {
                va.a_2 buildClassSerialDescriptor = (va.a_2) obj;
                Intrinsics.checkNotNullParameter(buildClassSerialDescriptor, "$this$buildClassSerialDescriptor");
                g_2 booleanSerializer = g_2.a;
                V_2 booleanDesc = g_2.b;
                // Elements 0 to 3 are carrier, device attributes, optOutActivities and
                // screenNameTrackingConfig. They match ConfigSerializer's writes at the same
                // indexes.
                buildClassSerialDescriptor.a("isCarrierTrackingEnabled", booleanDesc, emptyList, false);
                buildClassSerialDescriptor.a("isDeviceAttributeTrackingEnabled", booleanDesc, emptyList, false);
                b0_2 stringSerializer = b0_2.a;
                V_2 elementDesc = b0_2.b;
                Intrinsics.checkNotNullParameter(elementDesc, "elementDesc");
                buildClassSerialDescriptor.a("optOutActivities", new xa.c_2(elementDesc, 0), emptyList, false);
                buildClassSerialDescriptor.a("screenNameTrackingConfig", booleanDesc, emptyList, false);
                return unit;
            }
        }
    }
}
