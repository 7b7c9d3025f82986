// Stand-in for Play services RemoteCall.
package api;

/** A call on a bound client completing a task. */
public interface RemoteOperation {
    void execute(Object client, Object completion);
}
