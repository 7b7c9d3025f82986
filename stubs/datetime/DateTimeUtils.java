// Stand-in for kotlinx.datetime.TimeZone's companion holder (kotlinx-datetime is not served).
package datetime;

public final class DateTimeUtils {
    public static final Companion Companion = new Companion();

    private DateTimeUtils() {
    }

    /** kotlinx.datetime.TimeZone.Companion. */
    public static final class Companion {
        private Companion() {
        }
    }
}
