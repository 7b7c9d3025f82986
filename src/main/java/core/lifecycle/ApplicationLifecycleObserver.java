package core.lifecycle;

import android.content.Context;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import reporting.ErrorReporter;

/**
 * Watches the whole process: when the app comes to the foreground or goes to the background it
 * tells the app-state listeners (each instance's own work is lifecycle.ProcessStateObserver's).
 */
public final class ApplicationLifecycleObserver implements DefaultLifecycleObserver {
    public final Context context;

    public ApplicationLifecycleObserver(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        ErrorReporter.log(0, null, null, LifecycleLogMessage.foregroundEntry, 7);
        LifecycleManager.notifyListeners(context);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        ErrorReporter.log(0, null, null, LifecycleLogMessage.backgroundEntry, 7);
        LifecycleManager.notifyListeners(context);
    }
}
