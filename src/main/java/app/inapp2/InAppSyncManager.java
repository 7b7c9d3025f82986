/*
 * Runs and queues in-app metadata syncs for one SDK instance. sync reads the stored uid and
 * identifiers and hands them to syncMeta. syncMeta writes the sync data through the repository,
 * sets the flags, fires a callback and then calls drainPending. drainPending pops the oldest
 * queued event and feeds it back into dispatch, so queued events are handled one per round until
 * the list is empty. dispatch queues an event while syncing is set, skips the sync when the
 * event's user matches the cached one, or resyncs when the timestamp is stale. Only dispatch takes
 * the lock; Java monitors are reentrant, so the nested dispatch from drainPending does not block
 * itself.
 */
package app.inapp2;

import sync.SyncMode;

import kotlin.collections.MapsKt;

import app.inapp3.InAppRepository;

import android.content.Context;


import converters.ConverterUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

import inapp.InAppActionLambda;
import inapp.InAppUtils;
import inapp.MetaSyncLog;
import inapp.InstanceRegistry;

import conditions.ConditionData;

import model.SdkInstance;

import app.inapp.SwitchedSupplier;

import prefs.PreferenceEditor;

import state.StateData;

import functions.KFunctionArg;

import kotlin.jvm.internal.Intrinsics;

import logger.Executors2;

import app.core.ops.PushModuleProvider;

import core.utils.NotificationUtils;

import core.user.UserLogMessage;

import identity.UserIdentity;

import metasync.MetaSyncFailure;

import errors.MetaSyncException;
import errors.NetworkException;

import profile.ProfileStore;

public final class InAppSyncManager {

    /**
     * Held as Object and cast to SdkInstance at every use.
     */
    public final Object sdkInstance;

    public final Object lock;

    /**
     * Uid cached by sync; dispatch compares an event's user id against it to decide whether a new
     * sync is needed.
     */
    public String userId;

    /**
     * Identifier map cached by sync alongside userId; an empty map at construction, null after
     * reset.
     */
    public Object attributes;

    /**
     * Set true once any syncMeta attempt ends, whether it succeeded or failed, or when
     * drainPending finds nothing queued.
     */
    public boolean ready;

    /**
     * True only after a syncMeta pass that reached its end without throwing.
     */
    public boolean synced;

    /**
     * True from the start of syncMeta until it finishes or the pending list runs empty; while it
     * is set, dispatch queues events instead of syncing.
     */
    public boolean syncing;

    /**
     * FIFO of StateData events; dispatch appends while syncing, and drainPending removes from
     * index 0.
     */
    public final Serializable pendingOperations;

    public InAppSyncManager(SdkInstance instance) {
        Intrinsics.checkNotNullParameter(instance, "sdkInstance");
        this.sdkInstance = instance;
        this.lock = new Object();
        this.attributes = MapsKt.emptyMap();
        this.pendingOperations = new ArrayList();
    }

    /**
     * Reads identifiers before uid from the same local repository, stores both in the fields, and
     * syncs with them; it does not take the lock.
     */
    public void sync(Context context, KFunctionArg callback, KFunctionArg errorCallback) {
        SdkInstance instance = (SdkInstance) this.sdkInstance;
        Executors2.log(instance.logger, 4, null, null, new MetaSyncLog(this, 0), 6);
        this.attributes = PushModuleProvider.getRepository(context, instance).localRepository.getIdentifiers();
        this.userId = PushModuleProvider.getRepository(context, instance).localRepository.getUid();
        Executors2.log(instance.logger, 4, null, null, new MetaSyncLog(this, 1), 6);
        syncMeta(context, new ConditionData(this.userId, (Map) this.attributes), callback, errorCallback);
    }

    /**
     * Also false after a failed sync, because syncMeta's catch leaves ready true but synced false.
     */
    public boolean isSynced() {
        return this.ready && this.synced;
    }

    /**
     * Leaves syncing and the pending list untouched, so queued events still drain after a reset.
     */
    public void reset() {
        Executors2.log(((SdkInstance) this.sdkInstance).logger, 0, null, null, new MetaSyncLog(this, 3), 7);
        this.ready = false;
        this.synced = false;
        this.userId = null;
        this.attributes = null;
    }

    public void dispatch(Context context, SyncMode operation, StateData eventData, KFunctionArg syncCallback, KFunctionArg syncErrorCallback) {
        synchronized (this.lock) {
            Executors2.log(((SdkInstance) this.sdkInstance).logger, 0, null, null, new InAppActionLambda(this, eventData, operation, 3), 7);
            // Only immediate events that carry data take this path; any other mode, or a null
            // event, falls to the time-based check.
            if (operation == SyncMode.IMMEDIATE && eventData != null) {
                if (this.syncing) {
                    // A sync is running: queue the event until it finishes
                    Executors2.log(((SdkInstance) this.sdkInstance).logger, 4, null, null, new MetaSyncLog(this, 4), 6);
                    ((ArrayList) this.pendingOperations).add(eventData);
                    Executors2.log(((SdkInstance) this.sdkInstance).logger, 4, null, null, new MetaSyncLog(this, 5), 6);
                    return;
                }
                String cachedUserId = this.userId;
                Map cachedAttributes = (Map) this.attributes;
                Map eventAttributes = ((UserIdentity) eventData.profile).getValue("identities");
                // Example: same uid and same identities map as cached means no sync, only a drain
                // of the queue; a different uid or map runs a full syncMeta with the event's
                // state.
                if (Intrinsics.areEqual(((UserIdentity) eventData.profile).getUserId(), cachedUserId) && Intrinsics.areEqual(eventAttributes, cachedAttributes)) {
                    Executors2.log(((SdkInstance) this.sdkInstance).logger, 4, null, null, new UserLogMessage(this, 19, operation), 6);
                    drainPending(context, operation, syncCallback, syncErrorCallback);
                } else {
                    syncMeta(context, ConditionData.fromState(eventData), syncCallback, syncErrorCallback);
                }
            } else {
                Executors2.log(((SdkInstance) this.sdkInstance).logger, 0, null, null, new MetaSyncLog(this, 6), 7);
                InAppRepository repository = InstanceRegistry.getStorageManager(context, (SdkInstance) this.sdkInstance);
                long lastSyncTime = ((PreferenceEditor) repository.storage.preferences).sharedPreferences.getLong("inapp_last_sync_time", 0L);
                long now = NotificationUtils.now();
                long syncDelay = ((PreferenceEditor) repository.storage.preferences).sharedPreferences.getLong("inapp_api_sync_delay", 900L);
                boolean alreadySynced = isSynced();
                Executors2.log(((SdkInstance) this.sdkInstance).logger, 4, null, null, new MetaSyncLog(this, 2), 6);
                // Sync again when never synced or when the sync delay has passed
                if (!alreadySynced || lastSyncTime + syncDelay < now) {
                    sync(context, syncCallback, syncErrorCallback);
                }
            }
            return;
        }
    }

    /**
     * The catch also covers syncCallback: if it throws, synced flips back to false and
     * syncErrorCallback runs.
     */
    public void syncMeta(Context context, ConditionData eventData, KFunctionArg syncCallback, KFunctionArg syncErrorCallback) {
        SdkInstance instance = (SdkInstance) this.sdkInstance;
        try {
            Executors2.log(instance.logger, 0, null, null, new UserLogMessage(this, 20, eventData), 7);
            // Marked busy before any repository work, so dispatch calls made meanwhile queue their
            // events.
            this.syncing = true;
            InAppRepository repository = InstanceRegistry.getStorageManager(context, instance);
            repository.setMetaSyncData(NotificationUtils.getAppKey(context), NotificationUtils.getDeviceId(context), ConverterUtils.convert(ProfileStore.fromContext(context, instance)), eventData);
            repository.prepare();
            repository.commit();
            // The flags are set only after every repository step and the flush succeed; a throw
            // anywhere jumps to the catch.
            InstanceRegistry.getInstanceManager(context, instance).flush();
            this.synced = true;
            this.syncing = false;
            this.ready = true;
            syncCallback.invoke(context);
        } catch (Throwable th) {
            try {
                // Only a MetaSyncException is recorded as a failure with the instance's meta-sync
                // state; network and other errors are only logged.
                if (th instanceof MetaSyncException) {
                    Executors2.log(instance.logger, 1, th, null, new MetaSyncLog(this, 7), 4);
                    MetaSyncFailure metaSyncFailure = new MetaSyncFailure("TEST_INAPP_META_SYNC_FAIL", InAppUtils.getUserInfo(instance));
                    Executors2.log(instance.logger, 0, null, null, new SwitchedSupplier(16, metaSyncFailure), 7);
                    InstanceRegistry.getMetaSyncState(instance).trackFailure(metaSyncFailure);
                } else if (th instanceof NetworkException) {
                    Executors2.log(instance.logger, 1, null, null, new MetaSyncLog(this, 8), 6);
                } else {
                    Executors2.log(instance.logger, 1, th, null, new MetaSyncLog(this, 9), 4);
                }
                this.synced = false;
                this.syncing = false;
                // ready goes true even on failure, so the next non-immediate dispatch sees
                // isSynced false and syncs again.
                this.ready = true;
                syncErrorCallback.invoke(context);
            } catch (Throwable th2) {
                // If the error callback itself throws, the queue is still drained before the
                // exception propagates.
                drainPending(context, SyncMode.IMMEDIATE, syncCallback, syncErrorCallback);
                throw th2;
            }
        }
        // Reached after success or a handled failure; queued events are replayed in immediate
        // mode.
        drainPending(context, SyncMode.IMMEDIATE, syncCallback, syncErrorCallback);
    }

    /**
     * Handles one event per call, and the recursion through dispatch and syncMeta carries the
     * drain on; errors are logged and swallowed, so callers never see them.
     */
    public void drainPending(Context context, SyncMode operation, KFunctionArg callback, KFunctionArg errorCallback) {
        SdkInstance instance = (SdkInstance) this.sdkInstance;
        try {
            Executors2.log(instance.logger, 0, null, null, new MetaSyncLog(this, 10), 7);
            if (!((ArrayList) this.pendingOperations).isEmpty()) {
                dispatch(context, operation, (StateData) ((ArrayList) this.pendingOperations).remove(0), callback, errorCallback);
            } else {
                // An empty queue is where a drain ends and the busy flag clears.
                this.syncing = false;
                this.ready = true;
            }
        } catch (Throwable th) {
            Executors2.log(instance.logger, 1, th, null, new MetaSyncLog(this, 11), 4);
        }
    }

    /**
     * Assigns every field as given, sharing the caller's lock and list rather than creating new
     * ones.
     */
    public InAppSyncManager(String userId, SdkInstance sdkInstance, Object lock, Map attributes, boolean ready, boolean synced, boolean syncing, ArrayList pendingOperations) {
        this.userId = userId;
        this.sdkInstance = sdkInstance;
        this.lock = lock;
        this.attributes = attributes;
        this.ready = ready;
        this.synced = synced;
        this.syncing = syncing;
        this.pendingOperations = pendingOperations;
    }
}
