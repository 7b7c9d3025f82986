package lifecycle;

import android.content.Context;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.core.ops.PushModuleProvider;

import core.lifecycle.LifecycleLogMessage;
import core.sync.BackgroundSyncTask;
import core.sync.ExecutorHolder;

import logger.Executors2;

import model.SdkInstance;

/**
 * Follows the app process for one SDK instance and runs the instance's work: in the foreground the reports
 * manager's app open (its periodic flush); in the background its app close (the flush stopped, the data batched
 * and synced), the instance's background listeners and the background sync.
 */
public final class ProcessStateObserver implements DefaultLifecycleObserver {
    public final Context context;
    public final SdkInstance sdkInstance;

    public ProcessStateObserver(Context context, SdkInstance sdkInstance) {
        this.context = context;
        this.sdkInstance = sdkInstance;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        Executors2.log(sdkInstance.logger, 0, null, null, LifecycleLogMessage.foregroundTaskStart, 7);
        try {
            ExecutorHolder.onAppOpen(context, sdkInstance);
        } catch (Throwable t) {
            Executors2.log(sdkInstance.logger, 1, t, null, LifecycleLogMessage.foregroundExit, 4);
        }
        Executors2.log(sdkInstance.logger, 0, null, null, LifecycleLogMessage.foregroundTaskEnd, 7);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        Executors2.log(sdkInstance.logger, 0, null, null, LifecycleLogMessage.backgroundTaskStart, 7);
        ExecutorHolder.onAppClose(context, sdkInstance);
        for (Object listener : PushModuleProvider.getListenerRegistry(sdkInstance).backgroundListeners) {
            try {
                ((AppBackgroundListener) listener).onAppBackground(context);
            } catch (Throwable t) {
                Executors2.log(sdkInstance.logger, 1, t, null, LifecycleLogMessage.notifyListenersError, 4);
            }
        }
        ExecutorHolder.executor.execute(new BackgroundSyncTask(context, sdkInstance, 1));
        Executors2.log(sdkInstance.logger, 0, null, null, LifecycleLogMessage.backgroundTaskEnd, 7);
    }
}
