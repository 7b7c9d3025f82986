package model;

/**
 * Where a tracked attribute comes from: set by the app (custom) or read from the device.
 */
public enum AttributeType {
    CUSTOM,
    DEVICE
}
