package logs;

import java.util.List;

/** The body of one remote log line: its message, the stack trace (or "") and the extra log data. */
public final class LogData {
    public final String message;
    public final String stackTrace;
    public final List logData;

    public LogData(String message, String stackTrace, List logData) {
        this.message = message;
        this.stackTrace = stackTrace;
        this.logData = logData;
    }
}
