package notifiers;

import core.callback.ShowCallback;

/**
 * Tells an app's in-app listener that there is nothing for it (kind 7 show, 8 self-handled).
 */
public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final ShowCallback listener;

    public CallbackRunnable(int kind, ShowCallback listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onData(null);
    }
}
