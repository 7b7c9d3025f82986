package callback;

import core.TaskJob;

/**
 * Told of a job whose task has returned.
 */
public interface CompletionCallback {
    void accept(TaskJob job);
}
