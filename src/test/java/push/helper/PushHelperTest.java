/*
 * Robolectric tests for PushHelper, run through a shadow NotificationManager. They cover routing a
 * received payload map to the SDK instance registered for its app id, matching a _DEBUG app id to
 * a test-environment instance, requesting the notification permission, and creating the default
 * channel and opening the settings screen. The static helpers register, payload and
 * awaitNotifications are shared with the other push tests. register empties the instance registry
 * first, so each test sees only the instance it registers. Notifications are posted off the test
 * thread, so counts are read through awaitNotifications.
 */
package push.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import app.core.ops.PushModuleProvider;
import app.core.ops.SdkInstanceRegistry;

import initialisation.InitConfig;

import java.util.HashMap;
import java.util.Map;

import model.InstanceMeta;
import model.SdkInstance;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import pushbase.PermissionActivity;

import remoteconfig.RemoteConfig;

@RunWith(RobolectricTestRunner.class)
public class PushHelperTest {
    private Application context;
    private NotificationManager manager;

    /**
     * Registers a live instance, not a test-environment one, by delegating to the two-argument
     * form.
     */
    public static SdkInstance register(String appId) {
        return register(appId, false);
    }

    static SdkInstance register(String appId, boolean isTestEnvironment) {
        // Clearing first means a payload carrying an app id from an earlier test finds no
        // instance.
        SdkInstanceRegistry.instances.clear();
        SdkInstance instance = new SdkInstance(new InstanceMeta(appId, true, isTestEnvironment), new InitConfig(appId), new RemoteConfig());
        instance.initConfig.pushConfig.style.smallIcon = android.R.drawable.stat_notify_chat;
        SdkInstanceRegistry.addInstance(instance);
        return instance;
    }

    /**
     * Minimal payload with app id, campaign id, title and message. The returned map is mutable, so
     * tests add or remove keys on it.
     */
    public static Map<String, String> payload(String appId, String campaignId) {
        Map<String, String> map = new HashMap<>();
        map.put("moe_app_id", appId);
        map.put("gcm_campaign_id", campaignId);
        map.put("title", "Hello");
        map.put("message", "A new offer");
        return map;
    }

    /** Waits for work queued on the task handler to post its notification. */
    public static int awaitNotifications(NotificationManager manager, int count) throws InterruptedException {
        // Polls up to 100 times, 50 ms apart (about 5 s), idling the main looper each round so
        // main-thread work can run. On timeout it returns whatever count was reached, which may be
        // below count, so callers assert the exact number.
        for (int i = 0; i < 100 && shadowOf(manager).size() < count; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return shadowOf(manager).size();
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Granted here so the permission check passes; the test that needs the denied path denies
        // it itself.
        shadowOf(context).grantPermissions("android.permission.POST_NOTIFICATIONS");
    }

    @Test
    public void receivedMapIsShownForItsInstanceAndDroppedWithoutOne() throws Exception {
        register("APP1");
        // NOPE has no registered instance, so this payload is dropped and only c1 is posted; that
        // is why exactly one notification is expected.
        new PushHelper(0).onPushDataReceived(context, payload("NOPE", "c0"));
        new PushHelper(0).onPushDataReceived(context, payload("APP1", "c1"));
        assertEquals(1, awaitNotifications(manager, 1));
        // Notifications are looked up by the tag push_<campaignId> and the id 17987 used
        // throughout these tests.
        assertNotNull(shadowOf(manager).getNotification("push_c1", 17987));
    }

    @Test
    public void debugAppIdMatchesTheTestEnvironmentInstance() throws Exception {
        register("APP2", true);
        Bundle bundle = new Bundle();
        bundle.putString("moe_app_id", "APP2_DEBUG");
        // The _DEBUG form resolves to the APP2 instance because that instance was registered as a
        // test environment.
        assertEquals("APP2", PushHelper.resolveInstance(bundle).instanceMeta.appId);
        // a live payload is not shown by the test-environment instance, its _DEBUG form is
        new PushHelper(0).onPushDataReceived(context, payload("APP2", "c2live"));
        new PushHelper(0).onPushDataReceived(context, payload("APP2_DEBUG", "c2"));
        assertEquals(1, awaitNotifications(manager, 1));
        assertNotNull(shadowOf(manager).getNotification("push_c2", 17987));
    }

    @Test
    public void permissionRequestStartsTheActivityCountsAndTracks() throws Exception {
        SdkInstance instance = register("APP3");
        // With the permission denied, the request is expected to start PermissionActivity with the
        // extras forwarded, raise the stored request count to 1 and record an attempt data point.
        shadowOf(context).denyPermissions("android.permission.POST_NOTIFICATIONS");
        Map<String, String> extras = new HashMap<>();
        extras.put("source", "settings");
        new PushHelper(0).requestPushPermission(context, true, extras);
        Intent started = shadowOf(context).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("settings", started.getStringExtra("source"));
        assertEquals(1, PushHandler.repositoryFor(context, instance).localRepository.store.preferences
                .getInt("notification_permission_request_count", 0));
        JSONArray points = PushModuleProvider.getRepository(context, instance).getDataPoints();
        // The attempt event is expected as the newest data point, so the last entry is read; the
        // assertion message shows the event text on failure.
        String event = points.getJSONObject(points.length() - 1).getString("data");
        assertTrue(event, event.contains("MOE_NOTIFICATION_PERMISSION_REQUEST_ATTEMPTED") && event.contains("\"request_count\":1"));
    }

    @Test
    public void defaultChannelAndSettingsScreen() {
        new PushHelper(0).addDefaultChannel(context);
        assertNotNull(manager.getNotificationChannel("moe_default_channel"));
        PushHelper.openNotificationSettings(new PushHelper(0), context);
        Intent started = shadowOf(context).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started.getAction());
        assertEquals(context.getPackageName(), started.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }
}
