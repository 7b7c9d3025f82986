// Stands for media3's DefaultAnalyticsCollector: sends events to its listener set and releases it.
package app.tasks;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsCollector {
    /** Stands for media3's ListenerSet: the events it delivered until released. */
    public static final class Listeners {
        public final List<Object[]> delivered = new ArrayList<>();
        public boolean released;

        public void release() {
            released = true;
        }
    }

    public final Listeners listeners = new Listeners();
    public final Object periodEventTime = new Object();

    public Object currentPeriodEventTime() {
        return periodEventTime;
    }

    public void sendEvent(Object eventTime, int eventFlag, ListenerEvent event) {
        if (!listeners.released) {
            listeners.delivered.add(new Object[] {eventTime, eventFlag, event});
        }
    }
}
