// Stand-in for kotlinx.datetime.Instant (kotlinx-datetime is not served): a point in time, made
// from a java.time.Instant.
package datetime;

import java.time.Instant;

public final class UtcInstant {
    public static final Companion Companion = new Companion();

    public final Instant value;

    public UtcInstant(Instant value) {
        this.value = value;
    }

    /** kotlinx.datetime.Instant.Companion. */
    public static final class Companion {
        private Companion() {
        }
    }
}
