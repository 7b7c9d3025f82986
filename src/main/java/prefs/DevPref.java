package prefs;

/**
 * The developer's preferences sent with a batch.
 */
public final class DevPref {
    public final boolean hasEventTrackingPref;

    public DevPref(boolean hasEventTrackingPref) {
        this.hasEventTrackingPref = hasEventTrackingPref;
    }
}
