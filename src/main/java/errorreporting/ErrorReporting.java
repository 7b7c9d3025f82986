package errorreporting;

import app.tasks2.ErrorRecorder;

/**
 * Where error reports go: the recorder the app set, if any.
 */
public final class ErrorReporting {
    public static volatile ErrorRecorder recorder;
}
