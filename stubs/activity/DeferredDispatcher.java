// Stands for an androidx.activity helper that runs a deferred dispatch now.
package activity;

public final class DeferredDispatcher {
    public final Runnable dispatch;
    public int dispatched;

    public DeferredDispatcher(Runnable dispatch) {
        this.dispatch = dispatch;
    }

    public static void dispatchNow(DeferredDispatcher dispatcher) {
        dispatcher.dispatched++;
        dispatcher.dispatch.run();
    }
}
