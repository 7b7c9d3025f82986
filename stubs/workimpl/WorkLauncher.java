// Stands for WorkManager's WorkLauncher (WorkLauncherImpl.stopWork): stops the work a token started, with a
// stop reason (3 = timeout); it keeps the stopped tokens and reasons in order.
package workimpl;

import java.util.ArrayList;
import java.util.List;

public class WorkLauncher {
    public final List<WorkToken> stopped = new ArrayList<>();
    public final List<Integer> reasons = new ArrayList<>();

    public synchronized void stopWork(WorkToken token, int reason) {
        stopped.add(token);
        reasons.add(reason);
    }
}
