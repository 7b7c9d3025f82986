package app.tasks2;

/**
 * An optional sink for error reports (a method name and a message).
 */
public interface ErrorRecorder {
    void record(String name, String message, Object extra);
}
