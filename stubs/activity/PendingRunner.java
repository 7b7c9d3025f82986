// Stands for androidx.activity's report-fully-drawn executor: the runnable waiting to run once.
package activity;

public final class PendingRunner {
    public Runnable pending;

    public PendingRunner(Runnable pending) {
        this.pending = pending;
    }
}
