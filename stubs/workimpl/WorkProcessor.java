// Stands for WorkManager's Processor (its lock and outer execution listeners, private in the served class).
package workimpl;

import androidx.work.impl.ExecutionListener;

import java.util.ArrayList;
import java.util.List;

public final class WorkProcessor {
    public final Object lock = new Object();
    public final List<ExecutionListener> listeners = new ArrayList<>();

    public void addExecutionListener(ExecutionListener listener) {
        synchronized (lock) {
            listeners.add(listener);
        }
    }
}
