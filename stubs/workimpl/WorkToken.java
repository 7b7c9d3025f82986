// Stands for WorkManager's StartStopToken: the token a started work is stopped by.
package workimpl;

import androidx.work.impl.model.WorkGenerationalId;

public final class WorkToken {
    public final WorkGenerationalId id;

    public WorkToken(WorkGenerationalId id) {
        this.id = id;
    }
}
