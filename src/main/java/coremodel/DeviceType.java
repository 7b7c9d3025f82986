package coremodel;

/**
 * The kind of device the SDK runs on; sent as the in-app API's "device_type" (not for TV).
 */
public enum DeviceType {
    MOBILE,
    TABLET,
    TV
}
