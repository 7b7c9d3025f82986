// Stands for WorkManager's TimeLimiter: the launcher it stops timed-out work through.
package actions;

public final class TimeLimitHandler {
    public final Object launcher;

    public TimeLimitHandler(Object launcher) {
        this.launcher = launcher;
    }
}
