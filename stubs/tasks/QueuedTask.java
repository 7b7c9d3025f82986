// Stand-in for datatransport DefaultScheduler's critical section: persists the event for its transport context and
// asks the work scheduler to upload it (attempt 1). kind: the merged lambda's number.
package tasks;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import scheduler.EventScheduler;

public final class QueuedTask implements SynchronizationGuard.CriticalSection<Object> {
    public final EventScheduler scheduler;
    public final TransportContext target;
    public final EventInternal event;
    public final int kind;

    public QueuedTask(EventScheduler scheduler, TransportContext target, EventInternal event, int kind) {
        this.scheduler = scheduler;
        this.target = target;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public Object execute() {
        scheduler.eventStore.persist(target, event);
        scheduler.workScheduler.schedule(target, 1);
        return null;
    }
}
