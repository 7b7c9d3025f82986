package logs;

/** One remote log line: its level name, its time and its data. */
public final class LogEntry {
    public final String level;
    public final String time;
    public final LogData data;

    public LogEntry(String level, String time, LogData data) {
        this.level = level;
        this.time = time;
        this.data = data;
    }
}
