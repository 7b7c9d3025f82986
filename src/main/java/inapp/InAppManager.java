/*
 * Keeps static in-app display state: a weak reference to the resumed activity, per-activity sets
 * of nudge positions being processed or shown, and a flag for non-nudge in-apps. showInApp
 * attaches a campaign view and records it either as a nudge position plus a campaign id in the
 * app's session state, or by raising the flag. Activity class names are the keys, so
 * onActivityResumed resets nudge state when the resumed class changes and clearActivityData drops
 * one screen's entries. onSdkDisabled tears down every cached sync handle and its session state.
 */
package inapp;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import campaigns.ActivityStateLog;
import app.inapp3.CampaignCache;
import app.inapp3.InAppCacheState;
import app.inapp3.MultiLogMessage;
import inappmodel.AdvertisingInfo;
import exceptions.ActivityStateException;
import executor.TaskExecutors;
import app.core.ops.SdkInstanceRegistry;
import core.TaskJob;
import listener.SdkStateListener;
import logger.Executors2;
import model.SdkInstance;
import nudges.NudgeLog;
import push.optin.PushOptInLogger;
import inapp.model.ImageCampaignPayload;
import core.payload.InAppPayload;
import core.payload.InAppPayloadBase;
import inapp.nudge.NudgePosition;
import reporting.ErrorReporter;
import runner.ActivityRunnable;
import core.sync.BackgroundSyncTask;
import tasks.TaskRunnable;
import trigger.evaluator.PathBuiltLog;
import core.utils.TaggedLogMessage;
import views.ViewUtils;

public final class InAppManager implements SdkStateListener {
    /**
     * Shared instance; onSdkDisabled is the only instance method, and the rest of the class is
     * static.
     */
    public static final InAppManager INSTANCE = new InAppManager();
    public static final Object visibilityLock = new Object();
    /**
     * True while a non-nudge in-app is on screen; only setInAppVisible writes it.
     */
    public static boolean inAppVisible = false;
    /**
     * Held for the whole of showInApp, so views are attached and recorded one at a time.
     */
    public static final Object showLock = new Object();
    public static final Object campaignLock = new Object();
    public static final HashSet displayedCampaigns = new HashSet();
    /**
     * Weak so this holder does not keep a destroyed Activity alive; null until the first
     * onActivityResumed.
     */
    public static WeakReference currentActivityRef;
    /**
     * Activity class name to the set of nudge positions still being prepared; addVisibleNudge
     * moves a position from here to visibleNudges.
     */
    public static final Map processingNudges;
    /**
     * Activity class name to the nudge positions currently attached; isNudgeLimitReached treats
     * three as full.
     */
    public static final Map visibleNudges;
    public static final Object stateLock;

    /**
     * Returns true once the view is attached and recorded, and false after any Throwable, with the
     * view detached again. activityName keys visibleNudges while the campaign id is stored under
     * the current activity's name, so both should name the same screen for clearActivityData to
     * remove both.
     */
    public static boolean showInApp(
            FrameLayout container,
            View view,
            InAppPayloadBase payload,
            SdkInstance sdkInstance,
            String activityName
    ) {
        Intrinsics.checkNotNullParameter(payload, "payload");
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");

        synchronized (showLock) {
            // Declared outside the try so the catch block can free the position; it stays null for
            // non-nudge payloads, and removing null from a set changes nothing.
            NudgePosition nudgePosition = null;
            try {
                ErrorReporter.log(
                        0,
                        null,
                        null,
                        new CampaignShowLog(payload, 0),
                        7);

                // The container's focused child is handed to ViewUtils.saveFocus before addView
                // alters the child list.
                ViewUtils.saveFocus(sdkInstance, container.getFocusedChild());
                container.addView(view);

                // Only NON_INTRUSIVE payloads are tracked by position; every other display type
                // just raises the inAppVisible flag.
                if (Intrinsics.areEqual(payload.displayType, "NON_INTRUSIVE")) {
                    if (payload instanceof InAppPayload) {
                        nudgePosition = ((InAppPayload) payload).position;
                    } else if (payload instanceof ImageCampaignPayload) {
                        nudgePosition = ((ImageCampaignPayload) payload).position;
                    } else {
                        // Caught below like any other failure: the view already added is removed
                        // and the call returns false.
                        throw new IllegalArgumentException("Invalid payload type for Non-Intrusive InApp");
                    }
                    addVisibleNudge(nudgePosition, activityName);

                    InAppCacheState state = InstanceRegistry.getSessionState(sdkInstance);
                    String campaignId = payload.campaignId;
                    // Throws IllegalStateException when no activity is current, which also ends in
                    // the catch block; by then the position is already in visibleNudges and is
                    // removed there.
                    String currentActivityName = requireActivityName();
                    Intrinsics.checkNotNullParameter(campaignId, "campaignId");

                    Map visibleInAppMap = state.visibleInAppMap;
                    // The first campaign for a screen creates its set, e.g. {"c1"}; a second
                    // campaign "c2" there makes it {"c1", "c2"}. A key mapped to null is left as
                    // is and the id goes unrecorded.
                    if (visibleInAppMap.containsKey(currentActivityName)) {
                        Set set = (Set) visibleInAppMap.get(currentActivityName);
                        if (set != null) {
                            set.add(campaignId);
                        }
                    } else {
                        visibleInAppMap.put(
                                currentActivityName,
                                SetsKt.mutableSetOf(new String[]{campaignId})
                        );
                    }
                } else {
                    setInAppVisible(true);
                }

                return true;
            } catch (Throwable e) {
                ErrorReporter.log(
                        1,
                        null,
                        null,
                        InAppRepository.payloadError,
                        6);
                // Nothing of a failed show stays: the view leaves the container, and a nudge's
                // position is free again.
                container.removeView(view);
                Set positions = (Set) visibleNudges.get(activityName);
                if (positions != null) {
                    positions.remove(nudgePosition);
                }
            }
            return false;
        }
    }

    /**
     * Forgets everything kept for one screen: processing and visible nudge positions, that
     * screen's campaign ids in every app's session state, and its CampaignCache entry.
     */
    public static void clearActivityData(String activityName) {
        ErrorReporter.log(
                0,
                null,
                null,
                new TaggedLogMessage(activityName, 14),
                7);

        Map processing = processingNudges;
        if (processing.containsKey(activityName)) {
            processing.remove(activityName);
        }

        Map visible = visibleNudges;
        if (visible.containsKey(activityName)) {
            visible.remove(activityName);
        }

        Iterator iterator = InstanceRegistry.sessionStates.entrySet().iterator();
        while (iterator.hasNext()) {
            InAppCacheState state = (InAppCacheState) ((Map.Entry<?, ?>) iterator.next()).getValue();
            state.visibleInAppMap.remove(activityName);
        }

        CampaignCache.getCampaignsByActivity.remove(activityName);
    }
    /**
     * Returns null both before any activity was resumed and after the referenced activity has been
     * garbage collected.
     */
    public static Activity getCurrentActivityOrNull() {
        WeakReference ref = currentActivityRef;
        return ref != null ? (Activity) ref.get() : null;
    }
    /**
     * Same lookup as getCurrentActivityOrNull, but a missing activity raises
     * ActivityStateException instead of returning null.
     */
    public static final Activity getCurrentActivity() {
        try {
            Activity activity;
            WeakReference ref = currentActivityRef;
            if (ref != null) {
                activity = (Activity) ref.get();
            } else {
                activity = null;
            }

            if (activity == null) {
                throw new ActivityStateException("Current Activity is Null");
            } else {
                return activity;
            }
        } catch (Throwable throwable) {
            // rethrow hands back the same throwable unwrapped; its RuntimeException return type
            // only lets this line compile as a throw.
            throw rethrow(throwable);
        }
    }

    /**
     * Fully qualified class name of the current activity, the key every per-screen map uses, so
     * two instances of one Activity class share a key.
     */
    public static String getCurrentActivityName() {
        WeakReference ref = currentActivityRef;

        if (ref != null) {
            Activity activity = (Activity) ref.get();
            if (activity != null) {
                String name = activity.getClass().getName();
                ErrorReporter.log(0, null, null, new TaggedLogMessage(name, 15), 7);
                return name;
            }
        }
        return null;
    }

    public static String requireActivityName() {
        String name = getCurrentActivityName();
        if (name == null) {
            throw new IllegalStateException("Current activity name is null");
        }
        return name;
    }

    /**
     * No entry for the screen means false; otherwise three or more positions reach the limit, e.g.
     * two visible nudges give false and a third gives true.
     */
    public static boolean isNudgeLimitReached(String activityName) {
        Set set = (Set) visibleNudges.get(activityName);
        if (set == null) {
            return false;
        }

        ErrorReporter.log(0, null, null, new PathBuiltLog(set), 7);
        return set.size() >= 3;
    }

    public static boolean isNudgeVisible(
            NudgePosition nudgePosition,
            String activityName) {
        Intrinsics.checkNotNullParameter(nudgePosition, "position");

        Set nudges = (Set) visibleNudges.get(activityName);
        boolean isVisible = nudges != null ? nudges.contains(nudgePosition) : false;

        ErrorReporter.log(
                0,
                null,
                null,
                new MultiLogMessage(nudgePosition, isVisible, activityName),
                7);
        return isVisible;
    }

    /**
     * Records the resumed activity and starts per-app work: nudge state resets only on a change of
     * activity class, an ActivityRunnable runs on the shared executor unless isInitialising, and
     * each registered SDK instance gets a kind 5 TaskRunnable for its app's CampaignHandle.
     */
    public static final void onActivityResumed(Activity activity, boolean isInitialising) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ErrorReporter.log(
                0,
                null,
                null,
                new ActivityStateLog(activity, isInitialising, 11),
                7);
        ErrorReporter.log(
                0,
                null,
                null,
                InAppRepository.activityResumed,
                7);

        // Compares before the reference is replaced, so it sees the previous activity; on the
        // first resume the stored name is null and state is reset.
        if (!Intrinsics.areEqual(getCurrentActivityName(), activity.getClass().getName())) {
            ErrorReporter.log(
                    0,
                    null,
                    null,
                    InAppRepository.activityChanged,
                    7);
            resetNudgeStates();
        }
        currentActivityRef = new WeakReference(activity);

        if (!isInitialising) {
            TaskExecutors.getExecutor().execute(new ActivityRunnable(activity, 1));
        }

        Iterator iterator = SdkInstanceRegistry.getAllInstances().entrySet().iterator();
        while (iterator.hasNext()) {
            SdkInstance instance = (SdkInstance) ((Map.Entry<?, ?>) iterator.next()).getValue();
            CampaignHandle handle = InstanceRegistry.getSyncManager(instance);
            SdkInstance sdkInstance = handle.sdkInstance;
            // The task goes to the task handler of the instance the handle was created with, which
            // may be another SdkInstance object for the same app id.
            sdkInstance.taskHandler.submitRunnable(new TaskRunnable(5, handle));
        }
    }

    /**
     * Drops one position from a screen's processing set; unknown screens are ignored.
     */
    public static void removeProcessingNudge(NudgePosition nudgePosition, String currentActivityName) {
        Intrinsics.checkNotNullParameter(nudgePosition, "position");
        ErrorReporter.log(
                0,
                null,
                null,
                new NudgeLog(nudgePosition, 1),
                7);

        Set set = (Set) processingNudges.get(currentActivityName);
        if (set != null) {
            set.remove(nudgePosition);
        }
    }

    /**
     * Replaces the inAppState of every cached session with a fresh AdvertisingInfo under
     * campaignLock; any failure is logged and swallowed, so callers such as onActivityResumed and
     * onSdkDisabled carry on.
     */
    public static void resetNudgeStates() {
        try {
            synchronized (campaignLock) {
                ErrorReporter.log(
                        0,
                        null,
                        null,
                        InAppRepository.resetNudgeLog,
                        7);

                Iterator iterator = InstanceRegistry.sessionStates.values().iterator();
                while (iterator.hasNext()) {
                    InAppCacheState sessionState = (InAppCacheState) iterator.next();
                    sessionState.inAppState = new AdvertisingInfo(-1, 3, null);
                }

            }
        } catch (Throwable e) {
            ErrorReporter.log(
                    1,
                    e,
                    null,
                    InAppRepository.resetNudgeError,
                    4);
        }
    }

    public static void setInAppVisible(boolean visible) {
        ErrorReporter.log(
                0,
                null,
                null,
                new PushOptInLogger(8, visible),
                7);

        synchronized (visibilityLock) {
            inAppVisible = visible;
        }
    }

    /**
     * Moves a position from the screen's processing set to its visible set; a position already
     * visible changes nothing, as sets ignore duplicates, and a key mapped to null is left
     * unchanged.
     */
    public static void addVisibleNudge(NudgePosition nudgePosition, String activityName) {
        ErrorReporter.log(
                0,
                null,
                null,
                new NudgePositionLog(nudgePosition, activityName, 1),
                7);

        Set set = (Set) processingNudges.get(activityName);
        if (set != null) {
            set.remove(nudgePosition);
        }

        Map visible = visibleNudges;
        if (visible.containsKey(activityName)) {
            Set positions = (Set) visible.get(activityName);
            if (positions != null) {
                positions.add(nudgePosition);
            }
        } else {
            visible.put(
                    activityName,
                    SetsKt.mutableSetOf(new NudgePosition[]{nudgePosition})
            );
        }
    }

    /**
     * Clears the cached advertising info and nudge states, then tears down each cached
     * CampaignHandle; each handle has its own try block, so one failure is logged and the loop
     * moves on.
     */
    @Override
    public final void onSdkDisabled(Context context) {
        ErrorReporter.log(
                0,
                null,
                null,
                InAppRepository.sdkDisabledLog,
                7
        );

        AdvertisingInfo advertisingInfo = AdvertisingCache.get().info;
        advertisingInfo.value = null;
        advertisingInfo.code = -1;

        resetNudgeStates();

        Iterator iterator = InstanceRegistry.syncManagers.values().iterator();
        while (iterator.hasNext()) {
            CampaignHandle handle = (CampaignHandle) iterator.next();
            SdkInstance sdk = handle.sdkInstance;
            try {
                Executors2.log(
                        sdk.logger,
                        0,
                        null,
                        null,
                        new SdkLogTask(14, handle),
                        7
                );

                handle.release();

                InAppCacheState state = InstanceRegistry.getSessionState(sdk);
                state.isInitialised = false;

                state.syncList.clear();

                ExecutorService executorService = handle.executorService;
                if (executorService != null) {
                    // shutdown() accepts no new tasks but lets tasks already submitted finish.
                    executorService.shutdown();
                }

                ViewUtils.clearInAppData(context, sdk);

                // If the app id is no longer registered only a log line is written; otherwise two
                // background tasks are queued, a test in-app event sync and a stats upload.
                if (SdkInstanceRegistry.getInstance(sdk.instanceMeta.appId) == null) {
                    Executors2.log(
                            sdk.logger,
                            0,
                            null,
                            null,
                            new SdkLogTask(15, handle),
                            7
                    );
                } else {
                    sdk.taskHandler.submit(new TaskJob(
                            "TEST_IN_APP_EVENT_SYNC_TASK",
                            false,
                            new BackgroundSyncTask(sdk, context, 5)
                    ));

                    sdk.taskHandler.submit(
                            new TaskJob(
                                    "INAPP_UPLOAD_STATS_TASK",
                                    true,
                                    new BackgroundSyncTask(sdk, context, 3)
                            )
                    );
                }
            } catch (Throwable e) {
                Executors2.log(
                        sdk.logger,
                        1,
                        e,
                        null,
                        new SdkLogTask(16, handle),
                        4
                );
            }
        }
    }

    // Rethrows any throwable without declaring it, so checked exceptions pass through unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        processingNudges = Collections.synchronizedMap(new HashMap());
        visibleNudges = Collections.synchronizedMap(new HashMap());
        stateLock = new Object();
    }
}
