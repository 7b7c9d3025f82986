// Stand-in for Play services SuccessContinuation.
package tasks;

/** Continues a task with its result. */
public interface ResultContinuation {
    PendingResult proceed(Object result);
}
