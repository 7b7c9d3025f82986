// Stands for WorkManager's AbstractFuture: value is null while pending, the result when done, a FutureCancellation
// when cancelled. Listeners run when it completes.
package futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class AbstractResultFuture implements ListenableFuture<Object> {
    public volatile Object value;
    private final List<Runnable> listeners = new ArrayList<>();

    /**
     * Completing with null stores nothing, so the future stays pending while its listeners still
     * run and true is returned, unlike WorkManager's AbstractFuture, which stores a null result
     * and is done.
     */
    protected final boolean complete(Object newValue) {
        List<Runnable> toRun;
        synchronized (this) {
            if (value != null) {
                return false;
            }
            value = newValue;
            notifyAll();
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
        return true;
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        return complete(new FutureCancellation(mayInterruptIfRunning));
    }

    public boolean isCancelled() {
        return value instanceof FutureCancellation;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        addListener(() -> executor.execute(listener));
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    @Override
    public synchronized Object get() throws InterruptedException {
        while (value == null) {
            wait();
        }
        return result();
    }

    @Override
    public synchronized Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        while (value == null) {
            long left = end - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return result();
    }

    /**
     * No failure state exists here, so get never throws ExecutionException, unlike AbstractFuture.
     */
    private Object result() {
        if (value instanceof FutureCancellation) {
            throw new CancellationException();
        }
        return value;
    }

    public void addListener(Runnable listener) {
        synchronized (this) {
            if (value == null) {
                listeners.add(listener);
                return;
            }
        }
        listener.run();
    }
}
