/*
 * Robolectric tests that build a TaskRunnable from an SDK instance's controller, compliance
 * helper, instance or result callback, plus the number that goes with each kind of job, then run
 * it and check the preferences, report bodies and callback answers it leaves behind. Each test
 * uses its own app id, so the per-instance repositories that CoreInstanceProvider hands out do not
 * overlap. The static push hook and the registered user instance are put back after each test so
 * they do not leak into later ones.
 */
package app.tasks2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import app.core.ops.SdkInstanceRegistry;
import callbacks.ResultCallback;
import common.SharedHandler;
import inapp.parser.ComplianceHelper;
import core.push.PushManager;
import coreinstances.CoreController;
import coreinstances.CoreInstanceProvider;
import entities.DataPointEntity;
import initialisation.InitConfig;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonObject;
import lifecycle.StartupTask;
import model.InstanceMeta;
import model.SdkInstance;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import remoteconfig.RemoteConfig;
import repository.CoreRepository;
import sdk.ComplianceType;
import sdk.SdkStatus;
import sdkconfig.PermissionStatus;
import tokensync.TokenSyncManager;

@RunWith(RobolectricTestRunner.class)
public class CoreJobsTest {
    /**
     * The Robolectric application; every repository and preference file below is opened against
     * it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Undoes the two static changes the tests make: the push hook installed by the token test and
     * the instance the user-info test registers.
     */
    @After
    public void reset() {
        PushManager.c = null;
        SdkInstanceRegistry.instances.remove("USER_APP");
    }

    /**
     * A fresh instance with a default init config and remote config, keyed only by the given app
     * id.
     */
    private static SdkInstance instance(String appId) {
        return new SdkInstance(new InstanceMeta(appId, false), new InitConfig(appId), new RemoteConfig());
    }

    /**
     * Goes through the instance's repository to its backing SharedPreferences, so tests can seed
     * and read keys directly.
     */
    private SharedPreferences storage(SdkInstance instance) {
        return CoreInstanceProvider.getRepository(context, instance).localRepository.storage;
    }

    @Test
    public void aPushTokenSyncAnswersOnTheMainThread() throws Exception {
        SdkInstance instance = instance("TOKEN_APP");
        // Port 0 lets the server pick a free port; pointing serverUrl at it captures the report
        // request the sync sends.
        server.InAppServer server = new server.InAppServer(0);
        instance.initConfig.serverUrl = server.url();
        // Tracks an event first so the sync has data to send, which the report body check below
        // relies on.
        core.utils.NotificationUtils.trackEvent(context, instance, "TOKEN_EVENT", new common.AttributeBuilder());
        // commit() writes synchronously, so the pending token is stored before the job reads it.
        storage(instance).edit().putString(TokenSyncManager.KEY_PENDING_TOKEN, "token-1").commit();
        List<String> registered = new ArrayList<>();
        // Records each call of the push hook, proving the sync reached it exactly once.
        PushManager.c = c -> registered.add("registered");
        List<String> results = new ArrayList<>();
        CoreController controller = CoreInstanceProvider.getController(instance);
        new TaskRunnable(controller, context, new ResultCallback(results::add), 10).run();
        // The answer is posted to the main looper, so nothing arrives while the job itself runs.
        assertTrue(results.isEmpty());
        // Running the queued main-thread messages delivers the posted answer.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new JSONObject(results.get(0)).getBoolean("isSuccess"));
        assertEquals(List.of("registered"), registered);
        // The pending token is promoted to the stored token and to the registered token, and the
        // syncing flag is reset.
        assertEquals("token-1", storage(instance).getString(TokenSyncManager.KEY_TOKEN, null));
        assertEquals("token-1", storage(instance).getString(device.DeviceRegistration.KEY_REGISTERED_TOKEN, null));
        assertFalse(CoreInstanceProvider.getTokenSyncManager(instance).isSyncing);
        // the tracked data was sent
        assertTrue(server.bodies("/v1/report").get(0).toString().contains("TOKEN_EVENT"));
        server.close();

        // no new token: a failed result; SDK off: no answer at all
        new TaskRunnable(controller, context, new ResultCallback(results::add), 10).run();
        new ComplianceHelper(instance).updateStatus(context, new SdkStatus(false), false);
        new TaskRunnable(controller, context, new ResultCallback(results::add), 10).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, results.size());
        assertFalse(new JSONObject(results.get(1)).getBoolean("isSuccess"));
    }

    @Test
    public void thePermissionAnswerIsStoredWithTheAppVersion() {
        SdkInstance instance = instance("PERMISSION_APP");
        CoreController controller = CoreInstanceProvider.getController(instance);
        // getBoolean defaults to true here, so reading false proves DENIED wrote the flag.
        new TaskRunnable(controller, context, PermissionStatus.DENIED, 11).run();
        assertFalse(storage(instance).getBoolean(SharedHandler.KEY_PERMISSION, true));
        new TaskRunnable(controller, context, PermissionStatus.GRANTED, 11).run();
        assertTrue(storage(instance).getBoolean(SharedHandler.KEY_PERMISSION, false));
        // Both keys are removed so the next run shows what DISMISSED writes on its own.
        storage(instance).edit().remove("appVersion").remove(SharedHandler.KEY_PERMISSION).commit();
        new TaskRunnable(controller, context, PermissionStatus.DISMISSED, 11).run();
        // DISMISSED leaves the permission flag unset but still records the app version; the -1
        // default proves the version was written and matches the installed versionCode.
        assertFalse(storage(instance).contains(SharedHandler.KEY_PERMISSION));
        assertEquals(globals.AppMeta.getAppInfo(context).versionCode, storage(instance).getInt("appVersion", -1));
    }

    @Test
    public void complianceWipesTheDataAndTheStatusSwitchesTheSdk() throws Exception {
        SdkInstance instance = instance("COMPLIANCE_APP");
        CoreRepository repository = CoreInstanceProvider.getRepository(context, instance);
        repository.storeUniqueId("user-1");
        // One data point is seeded so the wipe has something to remove.
        repository.addDataPoint(new DataPointEntity(-1L, "{}", 1L));
        ComplianceHelper handler = new ComplianceHelper(instance);
        // The GDPR job clears the stored unique id and empties the data points.
        new TaskRunnable(handler, context, ComplianceType.GDPR, 8).run();
        assertNull(repository.localRepository.getUid());
        assertEquals(0, repository.getDataPoints().length());

        // An SdkStatus of false switches the SDK off and true switches it back on, as read through
        // NotificationUtils.
        new TaskRunnable(handler, context, new SdkStatus(false), 9).run();
        assertFalse(core.utils.NotificationUtils.isSdkEnabled(context, instance));
        new TaskRunnable(handler, context, new SdkStatus(true), 9).run();
        assertTrue(core.utils.NotificationUtils.isSdkEnabled(context, instance));
    }

    @Test
    public void aMapIsStoredByTheCoreHandler() {
        SdkInstance instance = instance("MAP_APP");
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("plan", "gold");
        // Each map entry is stored under KEY_VALUES plus its key, so "plan" maps to KEY_VALUES +
        // "plan" holding "gold".
        new TaskRunnable(instance, context, map, 7).run();
        assertEquals("gold", storage(instance).getString(SharedHandler.KEY_VALUES + "plan", null));
    }

    @Test
    public void startUpTasksRunOnTheInstanceTaskThread() throws InterruptedException {
        SdkInstance instance = instance("STARTUP_APP");
        CountDownLatch ran = new CountDownLatch(1);
        List<Thread> threads = new ArrayList<>();
        // The startup task runs off the calling thread, so the test waits on a latch for at most
        // five seconds.
        new TaskRunnable(instance, context, new StartupTask("TEST_TASK", (c, flag) -> {
            threads.add(Thread.currentThread());
            ran.countDown();
        }), 19).run();
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        CountDownLatch queued = new CountDownLatch(1);
        // A second job is submitted straight to the instance's task handler to compare threads
        // with the startup task.
        instance.taskHandler.submit(new core.TaskJob("TEST_AFTER", false, () -> {
            threads.add(Thread.currentThread());
            queued.countDown();
        }));
        assertTrue(queued.await(5, TimeUnit.SECONDS));
        // The startup task did not run on the test thread, and both jobs ran on the same thread,
        // that of the instance's task handler.
        assertNotSame(Thread.currentThread(), threads.get(0));
        assertSame(threads.get(0), threads.get(1));
    }

    @Test
    public void aUserInfoRequestIsAnsweredAsJsonOrNull() throws Exception {
        SdkInstance instance = instance("USER_APP");
        // Registered so the appId in the request resolves to this instance; reset removes it
        // afterwards.
        SdkInstanceRegistry.addInstance(instance);
        CoreInstanceProvider.getRepository(context, instance).storeUniqueId("user-7");
        List<String> answers = new ArrayList<>();
        // The request names its instance through instanceMeta.appId.
        JsonObject request = (JsonObject) Json.Default.parseToJsonElement("{\"instanceMeta\":{\"appId\":\"USER_APP\"}}");
        new TaskRunnable(new ResultCallback(answers::add), context, request, 16).run();
        assertEquals("user-7", new JSONObject(answers.get(0)).getString("uniqueId"));

        // An app id with no registered instance is answered with null instead of JSON.
        JsonObject unknown = (JsonObject) Json.Default.parseToJsonElement("{\"instanceMeta\":{\"appId\":\"NO_SUCH_APP\"}}");
        new TaskRunnable(new ResultCallback(answers::add), context, unknown, 16).run();
        assertNull(answers.get(1));
    }
}
