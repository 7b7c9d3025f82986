// Stands for WorkManager's SettableFuture: completed with a value, or with the outcome of another future.
package futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

public class SettableResultFuture extends AbstractResultFuture {
    public boolean set(Object result) {
        return complete(result);
    }

    /** Completes with what the other future completes with (its cancellation, or its result). */
    public boolean setFuture(ListenableFuture<?> future) {
        if (value != null) {
            return false;
        }
        future.addListener(() -> {
            if (future.isCancelled()) {
                cancel(false);
                return;
            }
            try {
                complete(future.get());
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (ExecutionException e) {
                complete(e.getCause());
            }
        }, Runnable::run);
        return true;
    }
}
