/*
 * Connects the app to process-wide and activity lifecycle callbacks and passes state changes on to
 * registered listeners. registerForApplicationLifecycle creates the single process observer under
 * initLock and attaches it on the main thread, either directly or through a runnable posted to the
 * main looper. registerActivityLifecycleObserver does the same one-time setup for activity
 * callbacks on the given application. notifyListeners walks a copy of the shared synchronized
 * listener set. Each of the public methods catches every Throwable and logs it, so a failure here
 * does not reach the caller.
 */
package core.lifecycle;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;

import kotlin.collections.CollectionsKt;

import core.utils.NotificationUtils;

import errors.ErrorMessage;

import fallback.FallbackHandler;

import io.bramerz.kfc.MainApplication;

import listeners.AppStateListener;

import logger.Executors2;

import push.helper.HelperLambda;

import reporting.ErrorReporter;

import tasks.MainThreadRunnable;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Has only static state and static methods.
 */
public abstract class LifecycleManager {

    /**
     * Guards the check-then-create of both observers, so concurrent callers create each one at
     * most once.
     */
    public static final Object initLock = new Object();

    public static final Object stateLock = new Object();

    /**
     * Stays null until registerForApplicationLifecycle creates it. addObserver reads it and
     * returns without doing anything while it is null.
     */
    public static ApplicationLifecycleObserver processObserver;

    public static ActivityLifecycleObserver activityCallbacks;

    /**
     * Keeps insertion order, so listeners are notified in the order they were added.
     */
    public static final Set listeners = Collections.synchronizedSet(new LinkedHashSet<>());

    /**
     * Adds processObserver to the process lifecycle and returns quietly if it has not been created yet. A
     * failure is logged and also passed to FallbackHandler with a missing-library message.
     */
    public static void addObserver() {
        try {
            com.google.android.material.datepicker.i_2 logger = Executors2.companion;
            ErrorReporter.log(0, null, null, LifecycleLogMessage.addObserverEntry, 7);
            ApplicationLifecycleObserver observer = processObserver;
            if (observer == null) {
                return;
            }
            // Attaching registers the observer with the process-wide lifecycle owner, which
            // dispatches app start and stop events to it.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);
        } catch (Throwable e) {
            com.google.android.material.datepicker.i_2 logger = Executors2.companion;
            ErrorReporter.log(1, e, null, LifecycleLogMessage.addObserverError, 4);
            FallbackHandler.handle(new ErrorMessage("lifecycle-process library is missing"), new HelperLambda(18, e));
        }
    }

    public static void notifyListeners(Context context) {
        try {
            // The set is copied to a list first, so the loop never walks the live set while
            // listener callbacks run.
            Iterator it = CollectionsKt.toList(listeners).iterator();
            while (it.hasNext()) {
                // The inner catch isolates each listener: one that throws is logged and the loop
                // moves on to the next.
                try {
                    AppStateListener listener = (AppStateListener) it.next();
                    listener.onAppStateChanged(context);
                } catch (Throwable e) {
                    com.google.android.material.datepicker.i_2 logger = Executors2.companion;
                    ErrorReporter.log(1, e, null, LifecycleLogMessage.notifyListenersEntry, 4);
                }
            }
        } catch (Throwable e) {
            // The outer catch only sees failures outside a single listener call, such as taking
            // the copy.
            com.google.android.material.datepicker.i_2 logger = Executors2.companion;
            ErrorReporter.log(1, e, null, LifecycleLogMessage.notifyListenersError, 4);
        }
    }

    public static void registerActivityLifecycleObserver(MainApplication application) {
        try {
            com.google.android.material.datepicker.i_2 logger = Executors2.companion;
            ErrorReporter.log(0, null, null, LifecycleLogMessage.registerActivityObserverEntry, 7);
            // Fast path without the lock. The null check is repeated inside the lock because
            // another thread may have created the callbacks in between.
            if (activityCallbacks != null) {
                return;
            }

            synchronized (initLock) {
                if (activityCallbacks == null) {
                    // The field is assigned before registration. If
                    // registerActivityLifecycleCallbacks throws, the field stays set and later
                    // calls return early.
                    activityCallbacks = new ActivityLifecycleObserver();
                    application.registerActivityLifecycleCallbacks(activityCallbacks);
                }
            }
        } catch (Throwable e) {
            com.google.android.material.datepicker.i_2 logger = Executors2.companion;
            ErrorReporter.log(1, e, null, LifecycleLogMessage.registerActivityObserverError, 4);
        }
    }

    public static void registerForApplicationLifecycle(Context context) {
        try {
            com.google.android.material.datepicker.i_2 logger = Executors2.companion;
            ErrorReporter.log(0, null, null, LifecycleLogMessage.registerAppLifecycleEntry, 7);
            if (processObserver != null) {
                return;
            }

            // Uses the same double-checked pattern as the activity callbacks. The second check
            // stops two threads that both passed the first check from creating two observers.
            synchronized (initLock) {
                if (processObserver != null) {
                    return;
                }

                // The field is set before any attach attempt because addObserver reads the
                // observer from this field, not from a parameter.
                processObserver = new ApplicationLifecycleObserver(context);

                // The observer has to be added on the main thread.
                if (NotificationUtils.isMainThread()) {
                    LifecycleManager.addObserver();
                } else {
                    Handler handler = new Handler(Looper.getMainLooper());
                    // Off the main thread, this method returns right after posting, and anything
                    // the posted MainThreadRunnable does happens later on the main looper.
                    handler.post(new MainThreadRunnable(3));
                }
            }
        } catch (Throwable e) {
            com.google.android.material.datepicker.i_2 logger = Executors2.companion;
            ErrorReporter.log(1, e, null, LifecycleLogMessage.registerAppLifecycleError, 4);
        }
    }
}
