// Stands for media3's AsynchronousMediaCodecCallback: pending flushes, shutdown flag, pending error, and the flush.
package mediacodec;

public class CodecCallback {
    public final Object lock = new Object();
    public boolean shutDown;
    public long pendingFlushCount;
    public IllegalStateException pendingException;
    public int flushes;

    public void flushInternal() {
        flushes++;
    }
}
