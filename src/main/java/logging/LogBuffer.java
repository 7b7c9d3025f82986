package logging;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import logs.LogEntry;

/**
 * Remote log lines waiting to be sent. flush hands the lines gathered so far to the sender as one batch and
 * starts a new one.
 */
public final class LogBuffer {
    public final Object lock = new Object();
    public final List<LogEntry> entries = new ArrayList<>();
    public int count;
    public final Consumer<List<LogEntry>> sender;

    public LogBuffer(Consumer<List<LogEntry>> sender) {
        this.sender = sender;
    }

    public void flush() {
        List<LogEntry> batch;
        synchronized (lock) {
            batch = new ArrayList<>(entries);
            entries.clear();
            count = 0;
        }
        if (!batch.isEmpty()) {
            sender.accept(batch);
        }
    }
}
