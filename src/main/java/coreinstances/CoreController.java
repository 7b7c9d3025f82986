package coreinstances;

import android.content.Context;

import common.SharedHandler;

import device.DeviceRegistration;

import kotlin.Lazy;
import kotlin.LazyKt;

import model.SdkInstance;

import remoteconfig.TrackingConfig;

/**
 * The core of one instance: its handler, its device registration, and the tracking config in force.
 */
public final class CoreController {
    public final SdkInstance sdkInstance;
    public final SharedHandler handler;
    public final Lazy deviceRegistration;

    public CoreController(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
        this.handler = new SharedHandler(sdkInstance);
        this.deviceRegistration = LazyKt.lazy(() -> new DeviceRegistration(sdkInstance));
    }

    /** Stores the tracking switches of the remote config for the attribute collectors to read. */
    public void applyTrackingConfig(Context context, TrackingConfig trackingConfig) {
        CoreInstanceProvider.getRepository(context, sdkInstance).localRepository.storage.edit()
                .putBoolean(TrackingConfig.KEY_DEVICE_ATTRIBUTES, trackingConfig.isDeviceAttributeTrackingEnabled).apply();
    }
}
