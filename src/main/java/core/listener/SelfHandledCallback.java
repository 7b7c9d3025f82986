package core.listener;

/**
 * Where the self-handled campaigns go, as one JSON text {"accountMeta", "campaigns"}.
 */
public final class SelfHandledCallback {
    /** Receives the JSON text. */
    public interface Receiver {
        void accept(String json);
    }

    public final Receiver callback;

    public SelfHandledCallback(Receiver callback) {
        this.callback = callback;
    }
}
