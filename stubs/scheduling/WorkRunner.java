// Stand-in for androidx.work.impl.WorkerWrapper as R8 left it: the WorkSpec it runs and the future of the
// worker's result. workimpl.WorkerRunner is this class under the name dispatch's TaskRunner uses.
package scheduling;

import androidx.work.impl.model.WorkSpec;

import futures.SettableResultFuture;

public class WorkRunner {
    public final WorkSpec workSpec;
    public final SettableResultFuture resultFuture = new SettableResultFuture();

    public WorkRunner(WorkSpec workSpec) {
        this.workSpec = workSpec;
    }
}
