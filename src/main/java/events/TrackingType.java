package events;

/** What a tracking opt-out from the plugin applies to. */
public enum TrackingType {
    DATA
}
