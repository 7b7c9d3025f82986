// Stands for WorkManager's ConstraintTrackingWorker state its inner-future listener uses (private in the served
// class): the lock z, the constraints-unmet flag A and the worker's own result future B.
package workimpl;

import futures.SettableResultFuture;

public final class ConstraintTrackingWorker {
    public final Object z = new Object();
    public volatile boolean A;
    public final SettableResultFuture B = new SettableResultFuture();
}
