/*
 * Drives the in-app sync manager against a local test server and checks what a sync leaves behind:
 * stored campaigns, the server's sync delay, the last sync time, the session's visible campaigns
 * and tracked events. Before each dispatch, the server URL is set on the instance held by the
 * per-app storage manager, since requests are built from that stored instance. Dispatch takes a
 * sync mode, an optional state change, and success and failure callbacks. A manager that is
 * already syncing queues a state change instead of acting on it.
 */
package app.inapp2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.inapp3.InAppLocalRepository;

import events.InAppEvent;

import identity.UserIdentity;

import inapp.InAppTestSupport;
import inapp.InstanceRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import initialisation.InitConfig;

import model.InstanceMeta;
import model.SdkInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import remoteconfig.RemoteConfig;

import server.InAppServer;

import state.StateData;

import sync.SyncMode;

@RunWith(RobolectricTestRunner.class)
public class InAppSyncManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void metaSyncStoresTheServersCampaignsAndWaitsForTheSyncDelay() throws Exception {
        // an app of its own: the start's app-open sync of the app's instance stages its request in the same
        // repository, and a second manager syncing alongside it would take the other's answer
        SdkInstance instance = new SdkInstance(new InstanceMeta("SYNC_APP", false), new InitConfig("SYNC_APP"), new RemoteConfig());
        List<Object> done = new ArrayList<>();
        try (InAppServer server = new InAppServer(0).add(InAppTestSupport.campaign("c1", "POP_UP", "POP_UP"))) {
            // the repository keeps the instance it was made with (one per app id for the process)
            InstanceRegistry.getStorageManager(context, instance).sdkInstance.initConfig.serverUrl = server.url();
            InAppSyncManager manager = new InAppSyncManager(instance);
            // The assertions follow without any wait, so under this setup the sync has finished by
            // the time dispatch returns.
            manager.dispatch(context, SyncMode.APP_OPEN, null, c -> done.add(c) ? Unit.INSTANCE : null, c -> Unit.INSTANCE);

            InAppLocalRepository storage = InstanceRegistry.getStorageManager(context, instance).storage;
            assertEquals(1, storage.getCampaignList().campaigns.size());
            // The stored delay reads 600 rather than the 900 fallback used for a missing key, so
            // the server's value was written.
            assertEquals(600L, storage.preferences.sharedPreferences.getLong("inapp_api_sync_delay", 900L));
            // The fallback for a missing key is 0, so any positive value shows a sync time was
            // recorded.
            assertTrue(storage.preferences.sharedPreferences.getLong("inapp_last_sync_time", 0L) > 0);
            assertEquals(1, ((List) InstanceRegistry.getSessionState(instance).visibleCampaigns).size());
            assertTrue(manager.isSynced());
            assertEquals(1, done.size());

            // synced, and the delay has not passed: no further request
            int requests = server.received.size();
            manager.dispatch(context, SyncMode.APP_OPEN, null, c -> Unit.INSTANCE, c -> Unit.INSTANCE);
            assertEquals(requests, server.received.size());
        }
    }

    @Test
    public void inAppRequestsCarryTheDeviceAndOsType() throws Exception {
        SdkInstance instance = new SdkInstance(new InstanceMeta("QUERY_APP", false), new InitConfig("QUERY_APP"), new RemoteConfig());
        try (InAppServer server = new InAppServer(0)) {
            InstanceRegistry.getStorageManager(context, instance).sdkInstance.initConfig.serverUrl = server.url();
            new InAppSyncManager(instance).dispatch(context, SyncMode.APP_OPEN, null, c -> Unit.INSTANCE, c -> Unit.INSTANCE);
            // The query of the first request holds only the device type and OS type parameters, in
            // that order.
            assertEquals("device_type=MOBILE&moe_os_type=ANDROID", server.received.get(0).get("query"));
        }
    }

    @Test
    public void anIdentityChangeWaitsWhileASyncRuns() {
        InAppSyncManager manager = new InAppSyncManager(InAppTestSupport.appInstance());
        // Setting the flag makes dispatch see a sync in progress, so the identity change is queued
        // in pendingOperations and no sync starts.
        manager.syncing = true;
        StateData change = new StateData(new UserIdentity("u2", Collections.singletonMap("identities", Collections.emptyMap())));
        manager.dispatch(context, SyncMode.IMMEDIATE, change, c -> Unit.INSTANCE, c -> Unit.INSTANCE);
        assertEquals(Collections.singletonList(change), manager.pendingOperations);
    }

    @Test
    public void aFailedSyncIsTrackedAsTestInAppMetaSyncFail() throws Exception {
        SdkInstance instance = InAppTestSupport.appInstance();
        List<Object> failed = new ArrayList<>();
        // The meta endpoint answers 500, so the sync fails.
        try (InAppServer server = new InAppServer(0).answer("/v1/inapp/meta", 500, "down")) {
            // the repository keeps the instance it was made with (one per app id for the process)
            InstanceRegistry.getStorageManager(context, instance).sdkInstance.initConfig.serverUrl = server.url();
            InAppSyncManager manager = new InAppSyncManager(instance);
            // sync is called directly, bypassing dispatch; only the failure callback adds to the
            // list, so a size of 1 means it ran once.
            manager.sync(context, c -> Unit.INSTANCE, c -> failed.add(c) ? Unit.INSTANCE : null);
            assertFalse(manager.isSynced());
            assertEquals(1, failed.size());
            List<InAppEvent> events = InstanceRegistry.getMetaSyncState(instance).events;
            // The failure is the newest tracked meta-sync event, checked by reading the last
            // element.
            assertEquals("TEST_INAPP_META_SYNC_FAIL", events.get(events.size() - 1).name);
        }
    }
}
