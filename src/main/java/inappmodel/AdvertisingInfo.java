package inappmodel;

/**
 * The last in-app shown, kept so it can be shown again after a configuration change: value is
 * the shown campaign (null for none) and code the screen orientation it was shown in (-1 for
 * none).
 */
public final class AdvertisingInfo {
    public Object value;
    public int code;
    /** The class of the activity it was shown on. */
    public String activityName;

    /**
     * Kotlin's default-arguments constructor: each bit set in defaults gives that argument its
     * default (bit 1 code = -1, bit 2 value = null).
     */
    public AdvertisingInfo(int code, int defaults, Object value) {
        this.code = (defaults & 1) != 0 ? -1 : code;
        this.value = (defaults & 2) != 0 ? null : value;
    }
}
