// Stand-in for Play services TaskCompletionSource.
package tasks;

/** Completes a task once. */
public final class CompletionSource {
    public volatile Object result;
    public volatile Exception error;

    public synchronized void setResult(Object value) {
        result = value;
    }

    public synchronized void setError(Exception value) {
        error = value;
    }
}
