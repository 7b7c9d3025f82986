// Stand-in for datatransport SchedulerConfig.ConfigValue.
package scheduling;

import java.util.Set;

/** The back-off of one priority: base delay, maximum delay and job flags. */
public final class DelayConfig {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set flags;

    public DelayConfig(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
