// Stands for media3's PlayerMessage: a typed payload for a target, marked processed once delivered.
package player;

public final class PendingMessage {
    /** Stands for PlayerMessage.Target. */
    public interface Target {
        void handleMessage(int type, Object payload) throws PlaybackError;
    }

    public final Target target;
    public final int type;
    public final Object payload;
    private boolean processed;

    public PendingMessage(Target target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }

    public synchronized void markProcessed(boolean isDelivered) {
        processed = true;
        notifyAll();
    }

    public synchronized boolean isProcessed() {
        return processed;
    }
}
