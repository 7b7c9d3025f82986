// Stand-in for androidx.work.impl.Processor's bookkeeping (its lock, running workers and
// execution listeners, which WorkManager keeps private); the served WorkManager types are used.
// workimpl.WorkProcessor is this class under the name dispatch's TaskRunner uses.
package scheduling;

import androidx.work.Logger;
import androidx.work.impl.ExecutionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WorkProcessor {
    public static final String TAG = Logger.tagWithPrefix("Processor");

    public final Object lock = new Object();
    public final ArrayList<ExecutionListener> listeners = new ArrayList<>();
    private final Map<String, WorkRunner> runners = new HashMap<>();

    public void addRunner(String workSpecId, WorkRunner runner) {
        synchronized (lock) {
            runners.put(workSpecId, runner);
        }
    }

    public WorkRunner getRunner(String workSpecId) {
        return runners.get(workSpecId);
    }

    public WorkRunner removeRunner(String workSpecId) {
        return runners.remove(workSpecId);
    }
}
