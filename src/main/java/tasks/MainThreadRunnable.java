package tasks;

import core.lifecycle.LifecycleManager;

/**
 * Work posted to the main thread; kind 3 adds the process lifecycle observer.
 */
public final class MainThreadRunnable implements Runnable {
    public final int kind;

    public MainThreadRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            LifecycleManager.addObserver();
        }
    }
}
