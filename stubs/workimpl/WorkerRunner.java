// Stands for WorkManager's WorkerWrapper: scheduling.WorkRunner under the name dispatch's TaskRunner uses.
package workimpl;

import androidx.work.impl.model.WorkSpec;

public final class WorkerRunner extends scheduling.WorkRunner {
    public WorkerRunner(WorkSpec workSpec) {
        super(workSpec);
    }
}
