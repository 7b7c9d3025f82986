/*
 * Robolectric tests of core initialisation, run as TaskRunnable(instance, initializer, context)
 * with the main looper idled afterwards, and of the app's own instance started from its resource
 * app id. They check the storage and environment keys written, the modules and lifecycle observers
 * started, data cleared on an environment change, the unique id copied into identities,
 * configuration checks that throw, a stored blocked state, the debugger log config and the stored
 * network key. The static push handler and security module a test installs are reset afterwards.
 */
package app.tasks2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.Base64;
import app.core.ops.PushModule;
import app.core.ops.PushModuleProvider;
import app.core.ops.SdkInstanceRegistry;
import core.CoreInitializer;
import core.push.PushBaseHandler;
import coreinstances.CoreInstanceProvider;
import environments.SdkEnvironment;
import errors.MissingModuleError;
import features.DebuggerLogConfig;
import inapp.InAppTestSupport;
import inapp.InstanceRegistry;
import inappmodule.InAppModule;
import initialisation.InitConfig;
import io.bramerz.kfc.R;
import java.util.ArrayList;
import java.util.List;
import model.InstanceMeta;
import model.SdkInstance;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.InAppServer;
import remoteconfig.RemoteConfig;
import repository.CoreRepository;
import storage.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class SdkInitialisationTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Both module hooks are static, so a stub left in place would change later initialisations.
     */
    @After
    public void resetModules() {
        core.push.PushManager.b = null;
        checks.ConfigChecks.securityModule = null;
    }

    private static SdkInstance instance(String appId) {
        return new SdkInstance(new InstanceMeta(appId, false), new InitConfig(appId), new RemoteConfig());
    }

    /**
     * Idling the main looper lets any main-thread work posted during initialisation finish before
     * the test asserts.
     */
    private void initialise(SdkInstance instance, CoreInitializer initializer) {
        new TaskRunnable(instance, initializer, context).run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theStartInitialisesItsInstance() throws InterruptedException {
        // Initialisation of the app's own instance runs in the background, so the test polls up to
        // 100 times 50 ms, about five seconds.
        SdkInstance instance = SdkInstanceRegistry.getInstanceForAppId(context.getString(R.string.sdk_app_id));
        for (int i = 0; i < 100 && !CoreInstanceProvider.getCoreCache(instance).initState.isInitialised; i++) {
            Thread.sleep(50);
        }
        assertTrue(CoreInstanceProvider.getCoreCache(instance).initState.isInitialised);
        String appId = instance.instanceMeta.appId;
        SharedPreferences common = PreferenceStore.getPreferences(context);
        // These keys in the common preferences carry the app id as a suffix, so each instance has
        // its own.
        assertEquals(1, common.getInt("is_storage_encryption_enabled" + appId, -1));
        assertEquals("NON_ENCRYPTED", common.getString(TaskRunnable.KEY_STORAGE_VERSION + appId, null));
        assertEquals("DEFAULT", CoreInstanceProvider.getRepository(context, instance).localRepository.storage.getString(TaskRunnable.KEY_ENVIRONMENT, null));
        // the instance's lifecycle observers
        PushModule module = PushModuleProvider.getModule(instance);
        // The state observer appears later, so this wait allows up to 600 times 50 ms, thirty
        // seconds.
        for (int i = 0; i < 600 && module.stateObserver == null; i++) {
            Thread.sleep(50);
        }
        assertNotNull(module.lifecycleCallbacks);
        assertNotNull(module.stateObserver);
        // a second instance is kept beside the start's, which stays the default
        SdkInstance second = instance("SECOND_APP");
        // The registry is static, so the second instance is removed even when an assertion fails.
        try {
            assertTrue(SdkInstanceRegistry.addInstance(second));
            assertSame(instance, SdkInstanceRegistry.getInstanceForAppId(appId));
            // Asking with no app id still returns the first, default instance.
            assertSame(instance, SdkInstanceRegistry.getInstance(null));
            assertSame(second, SdkInstanceRegistry.getInstanceForAppId("SECOND_APP"));
        } finally {
            SdkInstanceRegistry.instances.remove("SECOND_APP");
        }
    }

    @Test
    public void initialisationStartsTheModulesAndTellsTheInitializer() throws Exception {
        SdkInstance instance = instance("INIT_MODULES");
        List<String> started = new ArrayList<>();
        // The stub records "push <appId>" so the test can see initialisation reached the push
        // module.
        core.push.PushManager.b = new PushBaseHandler() {
            public void initialise(Context c, SdkInstance i) {
                started.add("push " + i.instanceMeta.appId);
            }

            public void clearData(Context c, SdkInstance i) {
            }
        };
        CoreInitializer initializer = new CoreInitializer();
        try (InAppServer server = new InAppServer(0)) {
            instance.initConfig.serverUrl = server.url();
            initialise(instance, initializer);
            assertTrue(started.contains("push INIT_MODULES"));
            assertTrue(initializer.initialisedAppIds.contains("INIT_MODULES"));
            // the in-app module, found as the core's in-app handler, registered its observer and queued its app-open sync
            assertTrue(InAppModule.handler instanceof inapp.InAppModule);
            assertTrue(InstanceRegistry.getSyncManager(instance).activityObserver != null);
            // Waits for one queued work item, after which the only request seen is the in-app meta
            // sync.
            InAppTestSupport.awaitQueuedWork(instance, 1);
            assertEquals(List.of("/v1/inapp/meta"), server.paths());
            assertTrue(InstanceRegistry.getSyncManager(instance).syncManager.isSynced());
        }
    }

    @Test
    public void theStartTaskTracksTheAdvertisingIdAsDeviceAttributes() throws Exception {
        SdkInstance instance = instance("AD_ID_APP");
        // The advertising id is read from secure settings, so the test seeds it there.
        android.provider.Settings.Secure.putString(context.getContentResolver(), "advertising_id", "ad-7");
        initialise(instance, new CoreInitializer());
        InAppTestSupport.awaitQueuedWork(instance, 1);
        repository.LocalRepository stored = CoreInstanceProvider.getRepository(context, instance).localRepository;
        assertEquals("ad-7", stored.getAttribute("advertising_id").value);
        // Limit-ad-tracking is stored as the string "0" alongside the id.
        assertEquals("0", stored.getAttribute("limit_ad_tracking").value);
    }

    @Test
    public void aChangeOfEnvironmentClearsTheDataUnlessItIsCompatible() throws Exception {
        SdkInstance first = instance("ENV_APP");
        CoreRepository repository = CoreInstanceProvider.getRepository(context, first);
        first.initConfig.environmentConfig.environment = SdkEnvironment.TEST;
        initialise(first, new CoreInitializer());
        InAppTestSupport.awaitQueuedWork(first, 1);
        repository.storeUniqueId("user-1");
        // a synced campaign of the test environment, its sync not due again
        app.inapp3.InAppRepository inApp = InstanceRegistry.getStorageManager(context, first);
        inApp.storage.saveCampaigns(new JSONArray().put(InAppTestSupport.campaign("test-env", "POP_UP", "POP_UP")));
        // The last sync time is now in seconds, so no new sync is due under the test environment.
        inApp.storage.preferences.sharedPreferences.putLong("inapp_last_sync_time", System.currentTimeMillis() / 1000);
        InstanceRegistry.getSyncManager(first).syncManager.synced = true;

        try (InAppServer server = new InAppServer(0)) {
            first.initConfig.serverUrl = server.url();
            SdkInstance live = instance("ENV_APP");
            live.initConfig.environmentConfig.environment = SdkEnvironment.LIVE;
            initialise(live, new CoreInitializer());
            // Moving from TEST to LIVE clears the stored unique id.
            assertNull(repository.localRepository.getUid());
            // the in-app module dropped the test environment's campaign and its app-open work syncs anew
            assertNull(inApp.storage.getCampaign("test-env"));
            InAppTestSupport.awaitQueuedWork(live, 1);
            assertEquals(List.of("/v1/inapp/meta"), server.paths());
        }

        // LIVE to DEFAULT on a build that is not debuggable keeps the data
        repository.storeUniqueId("user-2");
        initialise(instance("ENV_APP"), new CoreInitializer());
        assertEquals("user-2", repository.localRepository.getUid());
    }

    @Test
    public void theStartCopiesTheStoredUniqueIdIntoTheIdentitiesTheAppTracks() {
        SdkInstance instance = instance("UID_APP");
        // The identifiers configured for the app's own instance are copied in, so "uid" is among
        // the identities this instance tracks.
        instance.initConfig.userIdentity.identifiers.addAll(SdkInstanceRegistry.getInstanceForAppId(context.getString(R.string.sdk_app_id))
                .initConfig.userIdentity.identifiers);
        CoreRepository repository = CoreInstanceProvider.getRepository(context, instance);
        repository.storeUniqueId("u-9");
        initialise(instance, new CoreInitializer());
        // The stored unique id is written into the tracked identities under "uid".
        assertEquals("u-9", repository.localRepository.getIdentifiers().get("uid"));
    }

    @Test
    public void configurationWithoutItsModuleOrKeyStopsTheInitialisation() {
        SdkInstance noKey = instance("CHECK_KEY");
        noKey.initConfig.networkConfig.dataEncryptionConfig = new logconfig.DataEncryptionConfig(true);
        // Enabled API encryption with no key stops initialisation with this exception.
        IllegalStateException keyError = assertThrows(IllegalStateException.class, () -> new TaskRunnable(noKey, new CoreInitializer(), context).run());
        assertEquals("Encryption Key can't be empty when the API Encryption is enabled", keyError.getMessage());

        SdkInstance storage = instance("CHECK_STORAGE");
        storage.initConfig.storageSecurityConfig.storageEncryption.isEnabled = true;
        // Storage encryption enabled with no security module installed throws MissingModuleError.
        MissingModuleError moduleError = assertThrows(MissingModuleError.class, () -> new TaskRunnable(storage, new CoreInitializer(), context).run());
        assertEquals("Storage Encryption enabled but Security Module Missing", moduleError.getMessage());
    }

    @Test
    public void aStoredBlockedAccountBlocksTheStartedInstance() {
        SdkInstance instance = instance("BLOCKED_APP");
        // A remote configuration with appState blocked is stored before start; initialisation
        // loads it, disables the app and refuses requests.
        new storage.ConfigStore(context, "BLOCKED_APP").database.putEntry("remote_configuration", "{\"appState\":\"blocked\"}");
        initialise(instance, new CoreInitializer());
        assertFalse(instance.remoteConfig.isAppEnabled);
        assertFalse(new app.core.ops.PushNotificationHandler(instance, 1).isRequestAllowed(context));
    }

    @Test
    public void anUnexpiredDebuggerLogConfigOverridesTheRemoteOne() {
        SdkInstance instance = instance("DEBUGGER_APP");
        CoreRepository repository = CoreInstanceProvider.getRepository(context, instance);
        repository.localRepository.storage.edit().putString("remote_configuration", "{\"inAppState\":\"blocked\"}").commit();
        // Level 5, expiring a minute from now, enabled.
        repository.saveDebuggerLogConfig(new DebuggerLogConfig(5, System.currentTimeMillis() + 60_000L, true));
        initialise(instance, new CoreInitializer());
        // the stored server switches stay in the config the debugger's log level is applied to
        assertFalse(instance.remoteConfig.moduleStatus.isInAppEnabled);
        assertEquals(5, instance.remoteConfig.logConfig.level);
        assertTrue(instance.remoteConfig.logConfig.isEnabled);
        assertEquals(5, instance.logger.level);

        // An expiry one millisecond in the past disables logging and resets the stored config to
        // expiry -1 and disabled.
        repository.saveDebuggerLogConfig(new DebuggerLogConfig(5, System.currentTimeMillis() - 1L, true));
        initialise(instance, new CoreInitializer());
        assertFalse(instance.remoteConfig.logConfig.isEnabled);
        DebuggerLogConfig saved = repository.localRepository.getDebuggerLogConfig();
        assertEquals(-1L, saved.expiryTime);
        assertFalse(saved.isEnabled);
    }

    @Test
    public void theNetworkKeyOfTheEnvironmentIsDecodedAndStored() {
        SdkInstance instance = instance("KEY_APP_DEBUG");
        logconfig.DataEncryptionConfig config = new logconfig.DataEncryptionConfig(true);
        // Both keys are stored Base64-encoded; after initialisation the decoded test key, not the
        // live one, is stored.
        config.testKey = Base64.encodeToString("test-secret".getBytes(), Base64.NO_WRAP);
        config.liveKey = Base64.encodeToString("live-secret".getBytes(), Base64.NO_WRAP);
        instance.initConfig.networkConfig.dataEncryptionConfig = config;
        // A no-op security module, so the configuration checks that need one pass.
        checks.ConfigChecks.securityModule = new checks.StorageSecurity() {
            public void encrypt(Context c, SdkInstance i) {
            }

            public void decrypt(Context c, SdkInstance i, encryption.StorageEncryptionVersion v) {
            }

            public void migrate(Context c, SdkInstance i, encryption.StorageEncryptionVersion v) {
            }
        };
        initialise(instance, new CoreInitializer());
        assertEquals("test-secret", CoreInstanceProvider.getRepository(context, instance).localRepository.storage.getString("network_data_encryption_key", null));
        assertTrue(instance.initConfig.networkConfig.dataEncryptionConfig.isEnabled);
    }
}
