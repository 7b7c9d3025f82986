package schedule;

/**
 * A campaign scheduled to show after a delay.
 */
public final class ScheduleInfo {
    public final Entry campaign;

    public ScheduleInfo(long delayMillis) {
        this.campaign = new Entry(new Schedule(delayMillis));
    }

    /** The scheduled campaign. */
    public static final class Entry {
        public final Schedule schedule;

        Entry(Schedule schedule) {
            this.schedule = schedule;
        }
    }

    /** When it shows. */
    public static final class Schedule {
        public final long delayMillis;

        Schedule(long delayMillis) {
            this.delayMillis = delayMillis;
        }
    }
}
