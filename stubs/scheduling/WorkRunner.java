// Stand-in for androidx.work.impl.WorkerWrapper as R8 left it: the WorkSpec it runs.
package scheduling;

import androidx.work.impl.model.WorkSpec;

public final class WorkRunner {
    public final WorkSpec workSpec;

    public WorkRunner(WorkSpec workSpec) {
        this.workSpec = workSpec;
    }
}
