// Stand-in for WorkManager's ConstraintTracker (renamed; its lock and listener set are private in the
// served library): listeners of one constraint, tracking while any is registered.
package trackers;

import java.util.LinkedHashSet;
import java.util.Set;

public class StateTracker {
    public final Object lock = new Object();
    public final Set<Object> listeners = new LinkedHashSet<>();
    public volatile boolean tracking;

    public void startTracking() {
        tracking = true;
    }

    public void stopTracking() {
        tracking = false;
    }
}
