package flagvalues;

import attributes.ValueFormat;

import datetime.DateRange;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;

/**
 * A date attribute or filter value, read in its format (the date-time evaluator's value).
 */
public final class ActionPayload {
    public final String value;
    public final ValueFormat format;

    public ActionPayload(String value, ValueFormat format) {
        this.value = value;
        this.format = format;
    }

    /** The value as a local date-time in the device's zone. */
    public DateRange toDateTime() {
        ZoneId zone = ZoneId.systemDefault();
        if (format == ValueFormat.RELATIVE) {
            return new DateRange(LocalDateTime.now(zone).plusDays(Long.parseLong(value.trim())));
        }
        try {
            return new DateRange(LocalDateTime.ofInstant(Instant.parse(value), zone));
        } catch (DateTimeParseException notAnInstant) {
            try {
                return new DateRange(OffsetDateTime.parse(value).atZoneSameInstant(zone).toLocalDateTime());
            } catch (DateTimeParseException notOffset) {
                try {
                    return new DateRange(LocalDateTime.parse(value));
                } catch (DateTimeParseException notLocal) {
                    return new DateRange(LocalDate.parse(value).atStartOfDay());
                }
            }
        }
    }

    /** Whether this value lies from start to end, both included. */
    public boolean isBetween(DateRange start, DateRange end) {
        DateRange self = toDateTime();
        return self.compareTo(start) >= 0 && self.compareTo(end) <= 0;
    }

    public boolean isSameDate(DateRange other) {
        return toDateTime().date().value.equals(other.date().value);
    }
}
