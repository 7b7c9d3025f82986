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

import va.g_2;

import xa.b0_2;
import xa.d_2;

import ya.m_2;

import za.u_2;

/**
 * One serializer type covering three value kinds. Every method switches on variant, so all three
 * branches must stay in step.
 */
public final class ConfigSerializer implements ta.a_2 {

    // 0: location or generic JSON value, 1: InAppConfig, otherwise TrackingOptOutConfig
    public final int variant;

    public ConfigSerializer(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object b(wa.b_2 decoder) {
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
    public final void c(u_2 encoder, Object obj) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(obj, "value");
                if (obj instanceof GeoLocation) {
                    encoder.r(GeoLocation.Companion.serializer(), obj);
                } else if (obj instanceof Location) {
                    // A platform Location keeps only latitude and longitude; altitude, accuracy
                    // and time are not written.
                    Location location = (Location) obj;
                    encoder.r(GeoLocation.Companion.serializer(), new GeoLocation(location.getLatitude(), location.getLongitude()));
                } else {
                    // Any other value is turned into a generic JSON element and written through
                    // that element's serializer.
                    encoder.r(m_2.Companion.serializer(), JsonConversions.toJsonElement(obj));
                }
                break;
            case 1:
                InAppConfig inAppConfig = (InAppConfig) obj;
                Intrinsics.checkNotNullParameter(inAppConfig, "value");
                va.e_2 descriptor = d();
                // Element indexes must follow the descriptor's declared order: 0 optOutActivities,
                // 1 isShowInAppInNewActivityEnabled.
                u_2 composite = encoder.a(descriptor);
                va.e_2 descriptor2 = d();
                d_2 listSerializer = JsonConversions.listSerializer(b0_2.a);
                EmptySet emptySet = EmptySet.INSTANCE;
                // collectionSizeOrDefault of the empty set is 0, so this is an empty list with
                // zero initial capacity.
                composite.q(descriptor2, 0, listSerializer, new ArrayList(CollectionsKt.collectionSizeOrDefault(emptySet, 10)));
                composite.c(d(), 1, false);
                // Closes the structure opened with the same descriptor; every element write must
                // come before this.
                composite.v(descriptor);
                break;
            default:
                TrackingOptOutConfig config = (TrackingOptOutConfig) obj;
                Intrinsics.checkNotNullParameter(config, "value");
                va.e_2 descriptor3 = d();
                // Indexes 0 to 3 pair with DescriptorBuilder's TrackingOptOutConfig elements in
                // order. Reordering either side breaks the pairing.
                u_2 composite3 = encoder.a(descriptor3);
                composite3.c(d(), 0, true);
                composite3.c(d(), 1, config.isDeviceAttributeTrackingEnabled);
                va.e_2 descriptor4 = d();
                d_2 listSerializer2 = JsonConversions.listSerializer(b0_2.a);
                EmptySet emptySet2 = EmptySet.INSTANCE;
                composite3.q(descriptor4, 2, listSerializer2, new ArrayList(CollectionsKt.collectionSizeOrDefault(emptySet2, 10)));
                composite3.q(d(), 3, ScreenNameTrackingConfig.Companion.serializer(), config.screenNameTrackingConfig);
                composite3.v(descriptor3);
                break;
        }
    }

    @Override
    public final va.e_2 d() {
        switch (this.variant) {
            case 0:
                // This serial name matches the one JsonObjectSerializer builds for JSONObject.
                return a.a_2.j("JSONObject", new va.e_2[0], g_2.v);
            case 1:
                return a.a_2.j("InAppConfig", new va.e_2[0], DescriptorBuilder.inAppConfig);
            default:
                return a.a_2.j("TrackingOptOutConfig", new va.e_2[0], DescriptorBuilder.trackingOptOutConfig);
        }
    }
}
