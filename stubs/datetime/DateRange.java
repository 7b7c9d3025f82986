// Stand-in for kotlinx.datetime.LocalDateTime (kotlinx-datetime is not served): a date and time of
// day; date() gives its LocalDate (kotlinx.datetime.LocalDate, whose value is the java.time date).
package datetime;

import java.time.LocalDate;
import java.time.LocalDateTime;

public final class DateRange implements Comparable<DateRange> {
    public final LocalDateTime value;

    public DateRange(LocalDateTime value) {
        this.value = value;
    }

    public Day date() {
        return new Day(value.toLocalDate());
    }

    @Override
    public int compareTo(DateRange other) {
        return value.compareTo(other.value);
    }

    /** kotlinx.datetime.LocalDate. */
    public static final class Day {
        public final LocalDate value;

        public Day(LocalDate value) {
            this.value = value;
        }
    }
}
