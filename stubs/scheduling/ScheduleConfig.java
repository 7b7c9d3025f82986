// Stand-in for datatransport SchedulerConfig.
package scheduling;

import java.util.Map;

import time.ClockSource;

/** The upload schedule: a clock and the back-off of each priority. */
public final class ScheduleConfig {
    public final ClockSource clock;
    public final Map values;

    public ScheduleConfig(ClockSource clock, Map values) {
        this.clock = clock;
        this.values = values;
    }
}
