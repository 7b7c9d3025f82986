package app.core.ops;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import lifecycle.ProcessLifecycleObserver;

import model.SdkInstance;

/**
 * The core controller of one SDK instance: the app's calls on its user (events, attributes, unique
 * id, alias, identities, logout, deletion); attachObserver adds the process lifecycle observer
 * (main thread only).
 */
public final class PushModule {
    public final SdkInstance sdkInstance;
    public volatile LifecycleObserver stateObserver;
    public final DeviceAttributeTracker attributeTracker;
    public volatile android.app.Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    public final tracking.ActivityTracker activityTracker = new tracking.ActivityTracker();
    public final core.user.UserIdentityHandler identityHandler;
    public final core.user.UserAttributeHandler attributeHandler;
    public final statenotify.StateNotifier stateNotifier;

    public PushModule(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
        this.attributeTracker = new DeviceAttributeTracker(sdkInstance);
        this.identityHandler = new core.user.UserIdentityHandler(sdkInstance);
        this.attributeHandler = new core.user.UserAttributeHandler(sdkInstance);
        this.stateNotifier = new statenotify.StateNotifier(sdkInstance);
    }

    /** Tracks an event of this instance. */
    public void trackEvent(android.content.Context context, String eventName, common.AttributeBuilder attributes) {
        core.utils.NotificationUtils.trackEvent(context, sdkInstance, eventName, attributes);
    }

    /** The periodic flush in the foreground: the instance's data is synced. */
    public void flushPeriodically(android.content.Context context, core.sync.TriggerType triggerType) {
        logger.Executors2.log(sdkInstance.logger, 0, null, null, new core.sync.ReportsManagerLog(0, 12), 7);
        core.sync.ExecutorHolder.syncData(context, sdkInstance, triggerType, false);
    }

    public void setUserAttribute(android.content.Context context, String name, Object value) {
        attributeHandler.trackUserAttribute(context, new model.PushAttribute(name, value, model.AttributeType.CUSTOM));
    }

    /** The unique id is the attribute USER_ATTRIBUTE_UNIQUE_ID; a blank one is refused. */
    public void setUniqueId(android.content.Context context, String uniqueId) {
        if (uniqueId == null || uniqueId.trim().isEmpty()) {
            logger.Executors2.log(sdkInstance.logger, 2, null, null, LogMessage.UNIQUE_ID_EMPTY, 6);
            return;
        }
        setUserAttribute(context, "USER_ATTRIBUTE_UNIQUE_ID", uniqueId);
    }

    /** The alias replaces the stored unique id, which becomes the previous identity; not while data tracking is off. */
    public void setAlias(android.content.Context context, String alias) {
        if (!core.utils.NotificationUtils.isDataTrackingEnabled(context, sdkInstance)) {
            logger.Executors2.log(sdkInstance.logger, 2, null, null, new core.user.UserLogMessages(2, null), 6);
            return;
        }
        try {
            identityHandler.setAlias(context, PushModuleProvider.getRepository(context, sdkInstance).localRepository.getUid(), alias);
        } catch (Throwable t) {
            logger.Executors2.log(sdkInstance.logger, 1, t, null, new LogMessage(21, this), 4);
        }
    }

    public void identifyUser(android.content.Context context, java.util.Map identities) {
        identityHandler.trackUserAttributes(context, identities, () -> kotlin.Unit.INSTANCE);
    }

    /** Logs the user out on the task thread. */
    public void logoutUser(android.content.Context context, boolean isForced) {
        try {
            sdkInstance.taskHandler.submit(new core.TaskJob("LOGOUT_USER", false,
                    () -> new PushNotificationHandler(sdkInstance, 1).logoutUser(context, isForced)));
        } catch (Throwable t) {
            logger.Executors2.log(sdkInstance.logger, 1, t, null, new LogMessage(13, this), 4);
        }
    }

    /** Erases the user's data (the compliance data clear). */
    public void deleteUser(android.content.Context context) {
        try {
            new inapp.parser.ComplianceHelper(sdkInstance).clearData(context, sdk.ComplianceType.GDPR);
        } catch (Throwable t) {
            logger.Executors2.log(sdkInstance.logger, 1, t, null, new LogMessage(11, this), 4);
        }
    }

    public void attachObserver() {
        LifecycleObserver observer = stateObserver;
        if (observer == null) {
            observer = (LifecycleObserver) new CoreControllerLogMessage(this, 1).invoke();
            stateObserver = observer;
        }
        ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);
    }
}
