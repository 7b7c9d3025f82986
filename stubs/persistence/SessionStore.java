// Stands for an unidentified session store: its serial executor and the number of flushes run on it.
package persistence;

import execution.SerialExecutor;

public final class SessionStore {
    public final SerialExecutor executor = new SerialExecutor();
    public volatile int flushes;

    public synchronized void flush() {
        flushes++;
    }
}
