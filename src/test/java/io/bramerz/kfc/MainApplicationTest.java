/*
 * Runs the app's whole start in one Robolectric test against a local data server, asserting each
 * stage and printing a START line for it. The stages run in this order: SDK instance creation, the
 * app-open in-app sync, the foreground lifecycle, a push notification and its click, an HTML
 * campaign, then a triggered one. After those come each Flutter channel called as Dart would, an
 * event on the SDK's channel, and the sync when the app goes to the background. The stages must
 * keep this order, because each relies on state left by the ones before it, such as the stored
 * campaigns and the DartSide activity.
 */
package io.bramerz.kfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.InitializationProvider;

import app.core.ops.PushModule;
import app.core.ops.PushModuleProvider;
import app.core.ops.SdkInstanceRegistry;
import app.inapp4.CampaignManager;

import common.AttributeBuilder;

import core.lifecycle.LifecycleManager;

import firebase.MessagingService;
import firebasecore.CorePlugin;
import firebasecore.InitResult;
import firebasecore.OptionsMessage;

import inapp.InAppTestSupport;
import inapp.InstanceRegistry;
import inapp.TriggeredInAppTest;

import io.flutter.plugin.common.JSONMethodCodec;
import io.flutter.plugin.common.StandardMethodCodec;
import io.flutter.plugins.webviewflutter.WebViewFlutterPlugin;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import listeners.AppStateListener;

import model.SdkInstance;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import pushbase.activities.PushTracker;

import push.helper.PushHelperTest;

import server.InAppServer;

/** The app's start, as README says: each START line is what the program did, and each is asserted. */
@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {
    /** The port of R.string.sdk_server_url, the app's data server on this machine. */
    private static final int SERVER_PORT = 8089;
    /**
     * Static so the class-level start and stop methods can reach it; the test reads the paths and
     * bodies it received through paths() and bodies().
     */
    private static InAppServer server;

    /** The data server runs before Robolectric creates the app, whose initialisation syncs with it at once. */
    @BeforeClass
    public static void startTheServer() throws Exception {
        server = new InAppServer(SERVER_PORT).load();
    }

    @AfterClass
    public static void stopTheServer() {
        server.close();
    }

    @Test
    public void theAppStartsItsSdkAndRunsItsJobs() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // With a null argument the test takes the instance MainApplication started, then checks
        // that the same instance is registered under its app id.
        SdkInstance instance = SdkInstanceRegistry.getInstance(null);
        String appId = instance.instanceMeta.appId;
        assertEquals(app.getString(R.string.sdk_app_id), appId);
        assertSame(instance, SdkInstanceRegistry.getInstanceForAppId(appId));
        // The app's configured server URL must be this server's, so every sync and report below
        // reaches it.
        assertEquals(server.url(), app.getString(R.string.sdk_server_url));
        System.out.println("START: MainApplication started SDK instance " + appId + " with its data server " + server.url());

        // the initialisation's app-open sync asked the data server for the campaigns it holds
        for (int i = 0; i < 100 && !InstanceRegistry.getSyncManager(instance).syncManager.isSynced(); i++) {
            // Polls for at most 100 x 50 ms, about 5 s, for the sync to finish; running out of
            // time fails nothing here, but the assertions below do.
            Thread.sleep(50);
        }
        assertTrue(server.paths().contains("/v1/inapp/meta"));
        // Two stored campaigns, start-html and start-cart, which the later stages show.
        assertEquals(2, InstanceRegistry.getStorageManager(app, instance).getCampaignList().campaigns.size());
        System.out.println("START: the app-open sync stored the campaigns start-html and start-cart from " + server.url() + "/v1/inapp/meta");

        // Records the process lifecycle state each time an app-state listener fires while the
        // launcher activity starts.
        List<String> states = new ArrayList<>();
        AppStateListener listener = context -> states.add(ProcessLifecycleOwner.get().getLifecycle().getCurrentState().name());
        LifecycleManager.listeners.add(listener);
        // the manifest's startup provider, which a device creates before any activity; then the launcher opens
        Robolectric.setupContentProvider(InitializationProvider.class, "io.bramerz.kfc.androidx-startup");
        DartSide dart;
        try {
            dart = new DartSide();
        } finally {
            // Removed in finally, so the listener does not stay registered if starting the
            // activity throws.
            LifecycleManager.listeners.remove(listener);
        }
        assertTrue(ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));
        // Exactly one callback during start-up, taken when the process reached the foreground.
        assertEquals(1, states.size());
        // The log line shows that the SDK's activity observer saw MainActivity resumed.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("Core_ActivityLifecycleObserver onActivityResumed() : " + MainActivity.class.getName())));
        PushModule module = PushModuleProvider.getModule(instance);
        assertNotNull(module.lifecycleCallbacks);
        assertNotNull(module.stateObserver);
        System.out.println("START: " + MainActivity.class.getName() + " is in the foreground (process " + states.get(0)
                + "); the instance's lifecycle observers: activity callbacks " + module.lifecycleCallbacks
                + ", process observer " + module.stateObserver);

        // a push message reaches the app's messaging service and becomes a notification, which the user clicks
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // The payload targets this app id with campaign id start-push; the permission granted just
        // before lets the notification be posted.
        Robolectric.setupService(MessagingService.class).onMessageReceived(PushHelperTest.payload(appId, "start-push"));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, PushHelperTest.awaitNotifications(notifications, 1));
        // Looked up by its tag, push_ followed by the campaign id, together with its notification
        // id.
        Notification notification = shadowOf(notifications).getNotification("push_start-push", 17987);
        notification.contentIntent.send();
        // Sending the content intent records PushTracker as the next started activity.
        Intent click = shadowOf(app).getNextStartedActivity();
        assertEquals(PushTracker.class.getName(), click.getComponent().getClassName());
        // it finishes in onCreate, so a device neither starts nor resumes it
        Robolectric.buildActivity(PushTracker.class, click).create();
        // After PushTracker's onCreate the notification has been cancelled, and MainActivity is
        // the next activity started.
        assertNull(shadowOf(notifications).getNotification("push_start-push", 17987));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        System.out.println("START: push start-push became the notification \"" + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                + "\"; clicked, PushTracker took it off and opened " + opened.getComponent().getShortClassName());

        // the synced HTML campaign shows with its page and its stylesheet; the back key closes it
        new CampaignManager(0).showCampaign(dart.activity, appId, null);
        // shown() returns the view the instance put on the DartSide activity; its first child is
        // the WebView holding the page.
        View html = TriggeredInAppTest.shown(instance, dart.activity);
        WebView page = (WebView) ((ViewGroup) html).getChildAt(0);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<p>Two for one today</p>"));
        // The campaign's files are stored under the app's files directory at
        // inapp/<appId>/<campaignId>/html, so the stylesheet is read from there.
        File css = new File(app.getFilesDir(), "inapp/" + appId + "/start-html/html/css/offer.css");
        assertEquals("p { color: #c00; }", new String(Files.readAllBytes(css.toPath())));
        // The view takes focus so that it receives the back key; once the key is handled, the view
        // has no parent.
        html.requestFocus();
        html.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertNull(html.getParent());
        System.out.println("START: called as the app would, the public show (CampaignManager.showCampaign) showed start-html"
                + " with its page and css/offer.css; the back key closed it");

        // the trigger campaign: view_item, then add_cart above 50, as the app tracks them
        PushModuleProvider.getModule(instance).trackEvent(app, "view_item", new AttributeBuilder());
        // start-cart's path needs view_item and then add_cart with a price above 50; a price of 80
        // completes it.
        PushModuleProvider.getModule(instance).trackEvent(app, "add_cart", new AttributeBuilder().add(80, "price"));
        View cart = TriggeredInAppTest.shown(instance, dart.activity);
        // The cart view's first child is a container whose first child is the text view.
        TextView text = (TextView) ((ViewGroup) ((ViewGroup) cart).getChildAt(0)).getChildAt(0);
        assertEquals("Your cart is waiting", text.getText().toString());
        System.out.println("START: tracked as the app would (PushModule.trackEvent), view_item and add_cart (price 80) completed"
                + " start-cart's path: it shows \"" + text.getText() + "\"");

        // Dart calls each channel of the app's Flutter activity
        Map<String, Object> replies = new LinkedHashMap<>();
        // A LinkedHashMap keeps the calls' order, so values() can be compared with the expected
        // list.
        replies.put("flutter/platform", dart.invoke("flutter/platform", JSONMethodCodec.INSTANCE, "SystemChrome.setPreferredOrientations",
                new JSONArray("[\"DeviceOrientation.landscapeLeft\"]")));
        replies.put("safe_device", dart.invoke("safe_device", StandardMethodCodec.INSTANCE, "getPlatformVersion", null));
        replies.put("permissions", dart.invoke("flutter.baseflow.com/permissions/methods", StandardMethodCodec.INSTANCE, "checkPermissionStatus", 37));
        replies.put("locationstream", dart.invoke("lyokone/locationstream", StandardMethodCodec.INSTANCE, "listen", null));
        replies.put("webview", dart.send("dev.flutter.pigeon.webview_flutter_android.WebView.pigeon_defaultConstructor",
                dart.engine.get(WebViewFlutterPlugin.class).registrar.getCodec(), Arrays.asList(100L)));
        OptionsMessage options = new OptionsMessage();
        options.apiKey = "key";
        options.appId = "1:2:android:3";
        options.projectId = "project";
        replies.put("firebase_core", ((InitResult) ((List) dart.send("dev.flutter.pigeon.firebase_core_platform_interface.FirebaseCoreHostApi.initializeApp",
                CorePlugin.CODEC, Arrays.asList("app", options))).get(0)).name);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, dart.activity.getRequestedOrientation());
        // Expected replies in order: null for the orientation, the Android release for
        // safe_device, 0 for the permission status, null for listen, a one-null list for the
        // WebView constructor, and the Firebase app's name.
        assertEquals(Arrays.asList(null, "Android " + Build.VERSION.RELEASE, 0, null, Arrays.asList((Object) null), "app"), new ArrayList<>(replies.values()));
        System.out.println("START: called as Dart would, each channel of MainActivity's engine answered: " + replies);

        // Dart tracks an event on the SDK's own channel
        String sdkChannel = dart.engine.get(plugin.SdkFlutterPlugin.class).channelName;
        Object tracked = dart.invoke(sdkChannel, StandardMethodCodec.INSTANCE, "trackEvent", "{\"accountMeta\":{\"appId\":\"" + appId
                + "\"},\"data\":{\"eventName\":\"dart_start\",\"eventAttributes\":{\"generalAttributes\":{\"screen\":\"home\"}}}}");
        JSONArray points = PushModuleProvider.getRepository(app, instance).getDataPoints();
        // The newest stored data point holds the event as a JSON string under data.
        String point = new JSONObject(points.getJSONObject(points.length() - 1).getString("data")).toString();
        assertNull(tracked);
        assertTrue(point.contains("\"name\":\"dart_start\"") && point.contains("\"screen\":\"home\""));
        System.out.println("START: called as Dart would on the SDK's channel " + sdkChannel + ", trackEvent answered " + tracked + " and stored " + point);

        // the app goes to the background: the instance's process observer syncs what was tracked with the data server
        dart.controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));
        // Waits at most 200 x 50 ms for a report body that contains add_cart.
        for (int i = 0; i < 200 && !server.bodies("/v1/report").toString().contains("add_cart"); i++) {
            Thread.sleep(50);
        }
        // (a periodic flush in the foreground may have sent part of it before)
        List<JSONObject> batches = server.bodies("/v1/report");
        // The last batch must hold add_cart, but view_item may have gone in an earlier batch, so
        // it is searched for across all batches.
        JSONObject batch = batches.get(batches.size() - 1);
        assertTrue(batch.toString().contains("add_cart") && batches.toString().contains("view_item"));
        // Once the queued work has run, no unsent batch may remain in storage.
        InAppTestSupport.awaitQueuedWork(instance, 1);
        assertEquals(0, PushModuleProvider.getRepository(app, instance).getBatches().length());
        System.out.println("START: sent to the background (MainActivity stopped), the app synced its data: the server received batch "
                + batch.getJSONObject("meta") + " of " + batch.getJSONArray("viewsInfo").length() + " data points, add_cart among them,"
                + " and the app's storage holds no batch");
    }
}
