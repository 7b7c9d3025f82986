package core.lifecycle;

import android.content.Context;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import reporting.ErrorReporter;

/**
 * Watches the whole process: when the app comes to the foreground or goes to the background it
 * tells the app-state listeners.
 */
public final class ApplicationLifecycleObserver implements DefaultLifecycleObserver {
    public final Context context;

    public ApplicationLifecycleObserver(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        ErrorReporter.log(0, null, null, LifecycleLogMessage.foregroundEntry, 7);
        ErrorReporter.log(0, null, null, LifecycleLogMessage.foregroundTaskStart, 7);
        LifecycleManager.notifyListeners(context);
        ErrorReporter.log(0, null, null, LifecycleLogMessage.foregroundTaskEnd, 7);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        ErrorReporter.log(0, null, null, LifecycleLogMessage.backgroundEntry, 7);
        ErrorReporter.log(0, null, null, LifecycleLogMessage.backgroundTaskStart, 7);
        LifecycleManager.notifyListeners(context);
        ErrorReporter.log(0, null, null, LifecycleLogMessage.backgroundTaskEnd, 7);
    }
}
