// Stand-in for kotlinx.datetime's Instant.toLocalDateTime(TimeZone) (kotlinx-datetime is not
// served).
package datetimeconvert;

import datetime.DateRange;
import datetime.UtcInstant;

import java.time.LocalDateTime;
import java.time.ZoneId;

/**
 * Takes a java.time ZoneId, where kotlinx-datetime takes its own TimeZone.
 */
public final class DateTimeConversions {
    private DateTimeConversions() {
    }

    public static DateRange toDateTime(UtcInstant instant, ZoneId zone) {
        return new DateRange(LocalDateTime.ofInstant(instant.value, zone));
    }
}
