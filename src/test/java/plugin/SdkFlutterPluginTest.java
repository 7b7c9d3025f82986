/*
 * Tests each SDK method Dart can call on the SDK plugin's channel of MainActivity's engine, and
 * the calls the SDK sends back to Dart. Before each test, DartSide starts a fresh activity and
 * engine, the in-app state is pointed at that activity, and a handler on Dart's end records every
 * call the SDK makes. The call helpers wrap the data in an accountMeta envelope holding the app
 * id. dataPoint reads stored events counting back from the newest, and sentToDart polls the
 * recorded calls while running the main looper. settle waits for both instances' task queues, and
 * serveAndSync points the instance at a test server and runs an in-app sync.
 */
package plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.core.ops.PushModuleProvider;

import core.TaskJob;
import core.utils.NotificationUtils;

import inapp.InAppTestSupport;
import inapp.InstanceRegistry;
import inapp.TriggeredInAppTest;

import io.bramerz.kfc.DartSide;
import io.flutter.plugin.common.FlutterException;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMethodCodec;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

import model.SdkInstance;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import push.helper.PushHelperTest;

import repository.LocalRepository;

import server.InAppServer;

/** Dart's calls on the SDK's channel of MainActivity's engine, and what the SDK sends back on it. */
@RunWith(RobolectricTestRunner.class)
public class SdkFlutterPluginTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /** The instance the SDK's modules hold (their registries keep the one of the class's first test). */
    private final SdkInstance instance = InstanceRegistry.getSyncManager(InAppTestSupport.appInstance()).sdkInstance;
    /**
     * Copy-on-write, so sentToDart can iterate the list while the handler adds to it.
     */
    private final List<MethodCall> toDart = new CopyOnWriteArrayList<>();
    private DartSide dart;
    private String channel;

    @Before
    public void start() {
        dart = new DartSide();
        // the in-app module's state outlives each test's app: this activity is on, with no pop-up
        inapp.InAppManager.onActivityResumed(dart.activity, true);
        inapp.InAppManager.setInAppVisible(false);
        channel = dart.engine.get(SdkFlutterPlugin.class).channelName;
        // A handler on Dart's end of the channel, so each call from the SDK is recorded in toDart.
        new MethodChannel(dart.dart, channel).setMethodCallHandler((call, result) -> toDart.add(call));
    }

    /**
     * Builds the argument string {"accountMeta":{"appId":A}}, adding ,"data":<data> when data is
     * not null. For example, data {"x":1} gives {"accountMeta":{"appId":"A"},"data":{"x":1}}. The
     * return value is DartSide.invoke's reply, a FlutterException included.
     */
    private Object call(String method, String appId, String data) {
        return dart.invoke(channel, StandardMethodCodec.INSTANCE, method, "{\"accountMeta\":{\"appId\":\"" + appId + "\"}"
                + (data == null ? "" : ",\"data\":" + data) + "}");
    }

    /**
     * Uses the app id of the instance the modules hold.
     */
    private Object call(String method, String data) {
        return call(method, instance.instanceMeta.appId, data);
    }

    /**
     * fromLast 0 is the newest data point and 1 the one before it; each point's data field is a
     * JSON string, parsed here.
     */
    private JSONObject dataPoint(int fromLast) throws Exception {
        JSONArray points = PushModuleProvider.getRepository(app, instance).getDataPoints();
        return new JSONObject(points.getJSONObject(points.length() - 1 - fromLast).getString("data"));
    }

    /** The calls the SDK made to Dart so far, once the main thread has run. */
    private MethodCall sentToDart(String method) throws Exception {
        // At most 500 rounds of idling the main looper and sleeping 20 ms, about 10 s; the first
        // recorded call with the method's name is returned.
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            for (MethodCall call : toDart) {
                if (call.method.equals(method)) {
                    return call;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("nothing sent: " + method);
    }

    /** The work queued on the task threads of the app's instance and of the one the modules hold has run. */
    private void settle() throws Exception {
        // The two instances can be distinct objects, so settle waits on both task queues.
        InAppTestSupport.awaitQueuedWork(instance, 1);
        InAppTestSupport.awaitQueuedWork(InAppTestSupport.appInstance(), 1);
    }

    private void serveAndSync(InAppServer server) throws Exception {
        // Set before the sync so that the sync reaches this server.
        instance.initConfig.serverUrl = server.url();
        // The sync runs as a job on the instance's task handler, and its callbacks discard their
        // result; waiting on the queue afterwards makes the sync finish before this method
        // returns.
        instance.taskHandler.submit(new TaskJob("TEST_SYNC", false, () -> InstanceRegistry.getSyncManager(instance).syncManager
                .sync(app, c -> Unit.INSTANCE, c -> Unit.INSTANCE)));
        InAppTestSupport.awaitQueuedWork(instance, 1);
    }

    @Test
    public void anEventWithItsAttributesIsStoredAndCompletesATriggerPathOnItsDate() throws Exception {
        // The trigger needs a booked event whose date attribute at falls on the given day; single
        // quotes are swapped for double quotes to make it JSON.
        String trigger = "{'primary_condition': {'filter_operator': 'and', 'filters': [{'action_name': 'booked', 'attributes':"
                + " {'filter_operator': 'and', 'filters': [{'name': 'at', 'data_type': 'date', 'operator': 'on', 'value': '2024-03-15'}]}}]}}";
        try (InAppServer server = new InAppServer(0).add(InAppTestSupport.campaign("booked", "POP_UP", "POP_UP")
                .put("trigger", new JSONObject(trigger.replace('\'', '"'))))) {
            serveAndSync(server);
            // The at attribute falls on the trigger's day, so the test expects the stored event
            // and the campaign to be shown.
            assertNull(call("trackEvent", "{\"eventName\":\"booked\",\"eventAttributes\":{\"generalAttributes\":{\"seats\":2},"
                    + "\"dateTimeAttributes\":{\"at\":\"2024-03-15T12:00:00.000Z\"},\"locationAttributes\":{\"store\":{\"latitude\":1.5,\"longitude\":2.5}}}}"));
            JSONObject event = dataPoint(0);
            assertEquals("booked", event.getString("name"));
            assertEquals("2024-03-15T12:00:00.000Z", event.getJSONObject("attrs").getString("at"));
            assertEquals(2, event.getJSONObject("attrs").getInt("seats"));
            assertEquals(2.5, event.getJSONObject("attrs").getJSONObject("store").getDouble("longitude"), 0);
            assertNotNull(TriggeredInAppTest.shown(instance, dart.activity));
        }
    }

    @Test
    public void userAttributesOfEachTypeTheUniqueIdWhichResyncsTheInAppMetaAndTheAlias() throws Exception {
        try (InAppServer server = new InAppServer(0)) {
            serveAndSync(server);
            // Meta syncs are counted before the unique id is set, so that a later sync can be
            // detected.
            int metaSyncs = Collections.frequency(server.paths(), "/v1/inapp/meta");
            call("setUserAttribute", "{\"attributeName\":\"city\",\"type\":\"general\",\"attributeValue\":\"Paris\"}");
            call("setUserAttribute", "{\"attributeName\":\"born\",\"type\":\"date_time\",\"attributeValue\":\"1990-05-01T00:00:00.000Z\"}");
            call("setUserAttribute", "{\"attributeName\":\"home\",\"type\":\"location\",\"locationAttribute\":{\"latitude\":1.5,\"longitude\":2.5}}");
            // Three attributes give three data points: city is two back from the newest, and home
            // is the newest.
            assertEquals("Paris", dataPoint(2).getJSONObject("attrs").getString("city"));
            assertEquals("1990-05-01T00:00:00.000Z", dataPoint(1).getJSONObject("attrs").getString("born"));
            assertEquals(1.5, dataPoint(0).getJSONObject("attrs").getJSONObject("home").getDouble("latitude"), 0);

            // The reserved unique id attribute sets the stored uid, and the test expects another
            // in-app meta sync after it.
            call("setUserAttribute", "{\"attributeName\":\"USER_ATTRIBUTE_UNIQUE_ID\",\"type\":\"general\",\"attributeValue\":\"user-1\"}");
            InAppTestSupport.awaitQueuedWork(instance, 2);
            LocalRepository stored = PushModuleProvider.getRepository(app, instance).localRepository;
            assertEquals("user-1", stored.getUid());
            assertTrue(Collections.frequency(server.paths(), "/v1/inapp/meta") > metaSyncs);

            // setAlias changes the stored uid identifier and the uniqueId that getUserIdentities
            // reports.
            call("setAlias", "{\"alias\":\"user-2\"}");
            assertEquals("user-2", stored.getIdentifiers().get("uid"));
            assertEquals("user-2", new JSONObject((String) call("getUserIdentities", null)).getString("uniqueId"));
        }
    }

    @Test
    public void identitiesLogoutDeletionContextsAndThePermissionAnswerFromAndToDart() throws Exception {
        LocalRepository stored = PushModuleProvider.getRepository(app, instance).localRepository;
        call("identifyUser", "{\"email\":\"a@b.c\"}");
        assertEquals("a@b.c", stored.getIdentifiers().get("email"));
        // The clearing happens on the task queues, so settle() runs before the test checks that
        // the identifiers are gone.
        call("logout", null);
        settle();
        assertNull(stored.getIdentifiers());
        call("identifyUser", "{\"email\":\"d@e.f\"}");
        call("deleteUser", null);
        settle();
        assertNull(stored.getIdentifiers());

        // setAppContext sets the session's global contexts, and resetAppContext empties them.
        call("setAppContext", "{\"contexts\":[\"home\"]}");
        assertEquals(Collections.singleton("home"), InstanceRegistry.getSessionState(instance).globalState);
        call("resetAppContext", null);
        assertTrue(InstanceRegistry.getSessionState(instance).globalState.isEmpty());

        // The answer is saved under SharedHandler.KEY_PERMISSION once the queued work has run.
        call("permissionResponse", "{\"isGranted\":true}");
        settle();
        assertTrue(stored.storage.getBoolean(common.SharedHandler.KEY_PERMISSION, false));
        // The count is stored in the push preferences.
        call("updatePushPermissionRequestCount", "{\"count\":2}");
        assertEquals(2, push.helper.PushHandler.repositoryFor(app, instance).localRepository.store.preferences
                .getInt("notification_permission_request_count", 0));

        // the user answers the SDK's own request
        pushbase.PermissionActivity asked = org.robolectric.Robolectric.buildActivity(pushbase.PermissionActivity.class).setup().get();
        // A denied answer to the SDK's own permission activity reaches Dart as onPermissionResult
        // with isGranted false.
        asked.onRequestPermissionsResult(1, new String[]{"android.permission.POST_NOTIFICATIONS"}, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        assertFalse(new JSONObject((String) sentToDart("onPermissionResult").arguments).getBoolean("isGranted"));
    }

    @Test
    public void aPushPayloadIsShownATokenComesBackAndDataTrackingSwitchesOffAttributesAndTheAlias() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        JSONObject push = new JSONObject(PushHelperTest.payload(instance.instanceMeta.appId, "dart-push"));
        // passPushPayload takes the payload with its service and answers null, after which the
        // test expects one posted notification.
        assertNull(call("passPushPayload", new JSONObject().put("payload", push).put("service", "fcm").toString()));
        assertEquals(1, PushHelperTest.awaitNotifications((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE), 1));

        // passPushToken answers a JSON string with isSuccess, and the token is sent on to Dart
        // through onPushTokenGenerated.
        JSONObject synced = new JSONObject((String) call("passPushToken", "{\"token\":\"dart-token\",\"service\":\"fcm\"}"));
        assertTrue(synced.getBoolean("isSuccess"));
        assertEquals("dart-token", new JSONObject((String) sentToDart("onPushTokenGenerated").arguments).getString("token"));

        // While data tracking is opted out, neither an attribute nor an alias adds a data point or
        // sets the uid.
        call("optOutTracking", "{\"type\":\"data\",\"state\":true}");
        assertFalse(NotificationUtils.isDataTrackingEnabled(app, instance));
        int points = PushModuleProvider.getRepository(app, instance).getDataPoints().length();
        call("setUserAttribute", "{\"attributeName\":\"city\",\"type\":\"general\",\"attributeValue\":\"Oslo\"}");
        call("setAlias", "{\"alias\":\"hidden\"}");
        assertEquals(points, PushModuleProvider.getRepository(app, instance).getDataPoints().length());
        assertNull(PushModuleProvider.getRepository(app, instance).localRepository.getUid());
        call("optOutTracking", "{\"type\":\"data\",\"state\":false}");
        assertTrue(NotificationUtils.isDataTrackingEnabled(app, instance));
    }

    @Test
    public void selfHandledCampaignsGoToDartAndItsShownCallbackIsTracked() throws Exception {
        JSONObject campaign = InAppTestSupport.campaign("self", "SELF_HANDLED", "SELF_HANDLED");
        // The SELF_HANDLED campaign is served and synced, then fetched both alone and within the
        // list.
        try (InAppServer server = new InAppServer(0).add(campaign)) {
            serveAndSync(server);
            JSONObject one = new JSONObject((String) call("getSelfHandledInApp", null));
            assertEquals("self", one.getJSONObject("campaignData").getString("campaignId"));
            assertEquals("{\"title\":\"Hi\"}", one.getJSONObject("selfHandled").getString("payload"));
            JSONObject all = new JSONObject((String) call("getSelfHandledInApps", null));
            assertEquals("self", all.getJSONArray("campaigns").getJSONObject(0).getJSONObject("campaignData").getString("campaignId"));
        }
        // The shown callback is sent after the server is closed; the SDK records it as an
        // INAPP_SHOWN data point carrying the campaign id.
        String shown = "{\"type\":\"shown\",\"campaignId\":\"self\",\"campaignName\":\"n\",\"campaignContext\":{\"cid\":\"self_1\"},"
                + "\"selfHandled\":{\"payload\":\"p\",\"dismissInterval\":0,\"displayRules\":{\"screenName\":\"\",\"contexts\":[]}}}";
        assertNull(call("selfHandledCallback", shown));
        assertEquals("INAPP_SHOWN", dataPoint(0).getString("name"));
        assertEquals("self", dataPoint(0).getJSONObject("attrs").getString("campaign_id"));
    }

    @Test
    public void aMistakeFromDartIsAnsweredAsAnErrorAndLaterCallsWork() throws Exception {
        // Three bad calls, with an unknown app id, no data and a blank event name, each answer a
        // FlutterException; a good call after them still stores its event.
        assertTrue(call("trackEvent", "NO_SUCH_APP", "{\"eventName\":\"e\"}") instanceof FlutterException);
        assertTrue(call("trackEvent", null) instanceof FlutterException);
        assertTrue(call("trackEvent", "{\"eventName\":\"  \"}") instanceof FlutterException);
        assertNull(call("trackEvent", "{\"eventName\":\"after\"}"));
        assertEquals("after", dataPoint(0).getString("name"));
    }

    @Test
    public void inAppCampaignsShownAndClickedReachDart() throws Exception {
        assertNull(call("initialise", "{}"));
        JSONObject campaign = InAppTestSupport.campaign("tap", "POP_UP", "POP_UP");
        // Rewrites the campaign as NATIVE with one button whose action navigates to home.
        campaign.getJSONObject("payload").put("campaign_type", "NATIVE").put("container", new JSONObject().put("widgets", new JSONArray()
                .put(new JSONObject("{'type':'BUTTON','content':'Go','actions':[{'action_type':'navigate','value':'home'}]}".replace('\'', '"')))));
        try (InAppServer server = new InAppServer(0).add(campaign)) {
            serveAndSync(server);
            new app.inapp4.CampaignManager(0).showCampaign(dart.activity, instance.instanceMeta.appId, null);
            View shown = TriggeredInAppTest.shown(instance, dart.activity);
            assertEquals("tap", new JSONObject((String) sentToDart("onInAppShown").arguments).getJSONObject("data").getString("campaignId"));
            ((ViewGroup) ((ViewGroup) shown).getChildAt(0)).getChildAt(0).performClick();
            JSONObject click = new JSONObject((String) sentToDart("onInAppClick").arguments);
            assertEquals("home", click.getJSONObject("data").getJSONObject("navigation").getString("value"));
        }
        // After initialise, the instance's first integration is recorded with type flutter.
        assertEquals("flutter", ((sdk.IntegrationMeta) PushModuleProvider.getIntegrationState(instance).integrations.get(0)).integrationType);
    }
}
