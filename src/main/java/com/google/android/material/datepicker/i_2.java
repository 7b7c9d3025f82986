package com.google.android.material.datepicker;

import android.util.Log;

import kotlin.jvm.functions.Function0;

/**
 * The SDK's logger (its renamed name): prints a lazy message under its tag when the message's
 * level is on. Levels run from 1 (error) to 5 (verbose); a logger prints every level up to its own.
 */
public final class i_2 {
    public static final int ERROR = 1;
    public static final int INFO = 3;
    public static final int VERBOSE = 5;
    private static final int[] PRIORITIES = {Log.ASSERT, Log.ERROR, Log.WARN, Log.INFO, Log.DEBUG, Log.VERBOSE};

    public final String tag;
    public volatile int level;
    /** The remote log buffer, set while remote logging is on: each printed line is also added to it. */
    public volatile logging.LogBuffer remoteLog;

    public i_2(String tag, int level) {
        this.tag = tag;
        this.level = level;
    }

    public boolean isEnabled(int logLevel) {
        return logLevel >= ERROR && logLevel <= VERBOSE && logLevel <= level;
    }

    /**
     * The message, and logData when it is a Function0, are invoked only when the level is on.
     */
    public void print(int logLevel, Throwable t, Object logData, Function0 message) {
        if (!isEnabled(logLevel)) {
            return;
        }
        String text = String.valueOf(message.invoke());
        Object data = logData instanceof Function0 ? ((Function0) logData).invoke() : logData;
        logging.LogBuffer buffer = remoteLog;
        if (buffer != null) {
            core.sync.ExecutorHolder.executor.execute(new webview.callbacks.ErrorLogTask(buffer, logLevel, text,
                    data == null ? java.util.Collections.emptyList() : java.util.Collections.singletonList(String.valueOf(data)), t));
        }
        if (data != null) {
            text = text + " " + data;
        }
        if (t != null) {
            text = text + "\n" + Log.getStackTraceString(t);
        }
        Log.println(PRIORITIES[logLevel], tag, text);
    }
}
