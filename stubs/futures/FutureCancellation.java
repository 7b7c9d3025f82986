// Stands for AbstractFuture.Cancellation of WorkManager's futures: the value of a cancelled future.
package futures;

public final class FutureCancellation {
    public final boolean wasInterrupted;

    public FutureCancellation(boolean wasInterrupted) {
        this.wasInterrupted = wasInterrupted;
    }
}
