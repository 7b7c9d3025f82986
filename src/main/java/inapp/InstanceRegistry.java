/*
 * Lazily creates one object of each kind per app id and hands the same one back on later calls.
 * Every getter reads its map without a lock first, and only on a miss takes a lock, looks again
 * and stores either the object it found or a newly built one. The object is built from the
 * SdkInstance of the first caller for that app id, so later callers with another SdkInstance for
 * the same id receive an object bound to the first one.
 */
package inapp;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import app.inapp3.InAppCacheState;
import app.inapp3.InAppRepository;
import app.messaging.AppMessagingHandler;
import messaging.AppMessagingRepository;
import model.SdkInstance;
import nudges.MetaSyncState;
import nudges.Repository;
import persistence.DataStorageFactory;
import app.inapp3.InAppLocalRepository;
import core.utils.NotificationUtils;

import java.util.LinkedHashMap;

/**
 * Per-app object caches keyed by sdkInstance.instanceMeta.appId, so every SdkInstance with the same
 * appId gets the same object. LinkedHashMap keeps creation order, which is the order the loops
 * over these maps visit apps.
 */
public abstract class InstanceRegistry {

    /**
     * Each map goes from app id to the object its getter creates; nothing in this class removes
     * entries.
     */
    public static final LinkedHashMap coreManagers = new LinkedHashMap();

    /**
     * InAppManager iterates these handles to queue syncs on resume and to tear them down on SDK
     * disable.
     */
    public static final LinkedHashMap syncManagers = new LinkedHashMap();

    public static final LinkedHashMap storageManagers = new LinkedHashMap();

    /**
     * Also walked by InAppManager to clear or reset every app's session state.
     */
    public static final LinkedHashMap sessionStates = new LinkedHashMap();

    public static final LinkedHashMap metaSyncStates = new LinkedHashMap();

    public static final LinkedHashMap repositories = new LinkedHashMap();

    public static final LinkedHashMap instanceManagers = new LinkedHashMap();

    /**
     * Returns the app's InAppCacheState, whose visibleInAppMap, inAppState, isInitialised flag and
     * syncList InAppManager reads and clears.
     */
    public static InAppCacheState getSessionState(SdkInstance sdkInstance) {
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        String appId = sdkInstance.instanceMeta.appId;
        Object sessionState = sessionStates.get(appId);
        // A miss on the unlocked read is the only path that takes the lock; hits return without
        // synchronizing.
        if (sessionState == null) {
            synchronized (sessionStates) {
                Object sessionState2 = sessionStates.get(appId);
                if (sessionState2 == null) {
                    sessionState2 = new InAppCacheState();
                }

                // Runs even when the re-check found an entry; putting the same value again leaves
                // the map and its insertion order unchanged.
                sessionStates.put(appId, sessionState2);
                sessionState = sessionState2;
            }
        }
        return (InAppCacheState) sessionState;
    }

    /**
     * Creates the app's CampaignHandle on first use; InAppManager calls this from
     * onActivityResumed, so resuming an activity creates handles for all registered instances.
     */
    public static CampaignHandle getSyncManager(SdkInstance sdkInstance) {
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        String appId = sdkInstance.instanceMeta.appId;
        Object campaignHandle = syncManagers.get(appId);
        if (campaignHandle == null) {
            synchronized (syncManagers) {
                Object campaignHandle2 = syncManagers.get(appId);
                if (campaignHandle2 == null) {
                    campaignHandle2 = new CampaignHandle(sdkInstance);
                }
                syncManagers.put(appId, campaignHandle2);
                campaignHandle = campaignHandle2;
            }
        }
        return (CampaignHandle) campaignHandle;
    }

    public static CoreManager getCoreManager(SdkInstance sdkInstance) {
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        String appId = sdkInstance.instanceMeta.appId;
        Object coreManager = coreManagers.get(appId);
        if (coreManager == null) {
            synchronized (coreManagers) {
                Object coreManager2 = coreManagers.get(appId);
                if (coreManager2 == null) {
                    coreManager2 = new CoreManager(sdkInstance);
                }
                coreManagers.put(appId, coreManager2);
                coreManager = coreManager2;
            }
        }
        return (CoreManager) coreManager;
    }

    public static MetaSyncState getMetaSyncState(SdkInstance sdkInstance) {
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        String appId = sdkInstance.instanceMeta.appId;
        Object metaSyncState = metaSyncStates.get(appId);
        if (metaSyncState == null) {
            // Locks the class object rather than the map, as getRepository does, so these two
            // getters wait on each other but not on the map-locked ones.
            synchronized (InstanceRegistry.class) {
                Object metaSyncState2 = metaSyncStates.get(appId);
                if (metaSyncState2 == null) {
                    metaSyncState2 = new MetaSyncState(sdkInstance);
                }
                metaSyncStates.put(appId, metaSyncState2);
                // Returns from inside the lock; the trailing return only serves the fast path.
                return (MetaSyncState) metaSyncState2;
            }
        }
        return (MetaSyncState) metaSyncState;
    }

    public static InAppRepository getStorageManager(
            Context context,
            SdkInstance sdkInstance) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        // The repository is built with the context from NotificationUtils.getAppContext, not the
        // caller's context.
        Context appContext = NotificationUtils.getAppContext(context);
        String appId = sdkInstance.instanceMeta.appId;
        Object storageManager = storageManagers.get(appId);
        if (storageManager == null) {
            synchronized (storageManagers) {
                Object storageManager2 = storageManagers.get(appId);
                if (storageManager2 == null) {
                    // Combines local storage created through DataStorageFactory with a remote
                    // repository whose handler gets the messaging config; both use the first
                    // caller's SdkInstance.
                    InAppLocalRepository storage =
                            new InAppLocalRepository(
                                    appContext,
                                    DataStorageFactory.create(appContext, sdkInstance),
                                    sdkInstance);
                    AppMessagingRepository remote = new AppMessagingRepository(
                            sdkInstance,
                            new AppMessagingHandler(
                                    sdkInstance,
                                    NotificationUtils.getMessagingConfig(appContext, sdkInstance)
                            ));
                    storageManager2 = new InAppRepository(storage, remote, sdkInstance);
                }
                storageManagers.put(appId, storageManager2);
                storageManager = storageManager2;
            }
        }
        return (InAppRepository) storageManager;
    }

    /**
     * Same pattern as getMetaSyncState, with the result assigned inside the lock and returned
     * after it.
     */
    public static Repository getRepository(SdkInstance sdkInstance) {
        Repository repository;
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        String appId = sdkInstance.instanceMeta.appId;
        Object cachedRepository = repositories.get(appId);
        if (cachedRepository == null) {
            synchronized (InstanceRegistry.class) {
                Object createdRepository = repositories.get(appId);
                if (createdRepository == null) {
                    createdRepository = new Repository(sdkInstance);
                }
                repositories.put(appId, createdRepository);
                repository = (Repository) createdRepository;
            }
            return repository;
        }
        return (Repository) cachedRepository;
    }
    public static InstanceManager getInstanceManager(
            Context context,
            SdkInstance sdkInstance) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        String appId = sdkInstance.instanceMeta.appId;
        Object instanceManager = instanceManagers.get(appId);
        if (instanceManager == null) {
            synchronized (instanceManagers) {
                Object instanceManager2 = instanceManagers.get(appId);
                if (instanceManager2 == null) {
                    // Unlike getStorageManager, passes the caller's context through as given.
                    instanceManager2 = new InstanceManager(context, sdkInstance);
                }
                instanceManagers.put(appId, instanceManager2);
                instanceManager = instanceManager2;
            }
        }
        return (InstanceManager) instanceManager;
    }
}
