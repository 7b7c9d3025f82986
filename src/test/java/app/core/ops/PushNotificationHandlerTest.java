/*
 * Exercises PushNotificationHandler against a Robolectric application and activity: click actions
 * from a push bundle, in-app pushes, the request gate, logout, batch metadata and traffic-source
 * parsing. Each test builds its own SdkInstance from an app id, and state reached through
 * PushHandler, PushModuleProvider, NotificationUtils and InAppModule is keyed by that instance or
 * stored statically. Tests that change static state therefore restore it, or use an id of their
 * own. Work that the handler hands to other threads or the main looper is awaited or flushed
 * before the results are checked.
 */
package app.core.ops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import attribution.SourceAttributes;

import core.utils.NotificationUtils;

import entities.BatchEntity;

import inapp.InAppTestSupport;

import inappmodule.InAppHandler;
import inappmodule.InAppModule;

import initialisation.InitConfig;

import model.InstanceMeta;
import model.SdkInstance;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import push.helper.PushHandler;

import pushbase.PushMessageListener;

import listeners.LogoutListener;

import remoteconfig.RemoteConfig;

import server.InAppServer;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationHandlerTest {
    private Application context;

    @Before
    public void setUp() {
        // Each test runs on the fresh Robolectric application, which supplies the clipboard and
        // system services used below.
        context = RuntimeEnvironment.getApplication();
    }

    private static SdkInstance instance(String appId) {
        // The same app id goes into both the instance metadata and the init config, so lookups
        // keyed by either one find this instance.
        return new SdkInstance(new InstanceMeta(appId, true), new InitConfig(appId), new RemoteConfig());
    }

    private static FragmentActivity activity(Bundle extras) {
        Intent intent = new Intent().putExtras(extras);
        // The activity is only created, not resumed; that is enough for the handler to start other
        // activities from it and for the shadow to record them.
        return Robolectric.buildActivity(FragmentActivity.class, intent).create().get();
    }

    @Test
    public void copyActionPutsTheCodeOnTheClipboard() {
        SdkInstance sdk = instance("OPS1");
        Bundle payload = new Bundle();
        payload.putString("moe_action", "{\"actions\":[{\"name\":\"copy\",\"value\":\"SAVE10\"}]}");
        // The copy action inside the moe_action JSON puts its value on the system clipboard under
        // the label checked below.
        new PushNotificationHandler(sdk, 1).handleNotificationActions(payload, activity(payload));
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("coupon code", clipboard.getPrimaryClip().getDescription().getLabel().toString());
        assertEquals("SAVE10", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void defaultClickGoesToTheListenerElseTheFallback() {
        SdkInstance sdk = instance("OPS2");
        Bundle payload = new Bundle();
        payload.putString("gcm_webUrl", "https://example.org/offer");
        FragmentActivity activity = activity(payload);
        // A listener whose b returns true takes the click itself, so the handler must not start an
        // activity.
        PushHandler.getInstance(sdk).listener = new PushMessageListener() {
            @Override
            public boolean b(Bundle bundle, FragmentActivity from) {
                return true;
            }
        };
        new PushNotificationHandler(sdk, 1).handleNotificationActions(payload, activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // With the base listener, which does not take the click, the handler falls back to opening
        // gcm_webUrl and marks the bundle as a default action.
        PushHandler.getInstance(sdk).listener = new PushMessageListener();
        new PushNotificationHandler(sdk, 1).handleNotificationActions(payload, activity);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("https://example.org/offer"), started.getData());
        assertTrue(payload.getBoolean("moe_isDefaultAction"));
    }

    @Test
    public void aClickOpensMoeWebUrlBeforeGcmWebUrl() {
        SdkInstance sdk = instance("OPS5");
        Bundle web = new Bundle();
        web.putString("moe_webUrl", "kfc://offer");
        web.putString("gcm_webUrl", "https://example.org/offer");
        FragmentActivity activity = activity(web);
        // When both keys are present, moe_webUrl wins over gcm_webUrl, even with a custom scheme.
        new PushNotificationHandler(sdk, 1).handleNotificationActions(web, activity);
        assertEquals(Uri.parse("kfc://offer"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void anInAppPushIsLeftAloneWithoutTheModuleOrWithInAppOff() throws Exception {
        SdkInstance sdk = instance("OPS3");
        Bundle bundle = new Bundle();
        bundle.putString("moe_inapp_cid", "inapp-7");
        // The static in-app handler is saved here and put back in finally so a failed assertion
        // cannot leave it null for later tests.
        InAppHandler module = InAppModule.handler;
        try (InAppServer server = new InAppServer(0)) {
            sdk.initConfig.serverUrl = server.url();
            InAppModule.handler = null;
            // With no in-app module installed, the handler must return without queuing a request.
            new PushNotificationHandler(sdk, 1).handleInAppPayload(context, bundle);
            InAppModule.handler = module;
            sdk.remoteConfig.moduleStatus.isInAppEnabled = false;
            // With the module back but in-app switched off in the remote config, the payload is
            // still ignored.
            new PushNotificationHandler(sdk, 1).handleInAppPayload(context, bundle);
            // This waits for the queued job before checking the server; otherwise a late request
            // could slip past the assertion.
            InAppTestSupport.awaitQueuedWork(sdk, 1);
            assertTrue(server.received.isEmpty());
        } finally {
            InAppModule.handler = module;
        }
    }

    @Test
    public void requestGateFollowsTheComplianceSwitches() {
        SdkInstance sdk = instance("OPS4");
        PushNotificationHandler handler = new PushNotificationHandler(sdk, 1);
        // A new instance with default configs passes the gate.
        assertTrue(handler.isRequestAllowed(context));
        NotificationUtils.setSdkState("OPS4", true, false);
        // setSdkState only takes an app id, so it is keyed by the id alone; with the last flag
        // false the gate closes.
        assertFalse(handler.isRequestAllowed(context));
        NotificationUtils.setSdkState("OPS4", true, true);
        // Even with the compliance state restored, a remote config that disables the app closes
        // the gate on its own.
        sdk.remoteConfig.isAppEnabled = false;
        assertFalse(handler.isRequestAllowed(context));
    }

    @Test
    public void logoutClearsTheUserDataAndTellsTheListenersOnTheMainThread() throws Exception {
        SdkInstance sdk = instance("OPS5");
        InAppServer server = new InAppServer(0);
        sdk.initConfig.serverUrl = server.url();
        // A tracked event and a session state are set up first, so the test can check that logout
        // both flushes and clears them.
        NotificationUtils.trackEvent(context, sdk, "VIEWED", new common.AttributeBuilder());
        PushModuleProvider.getAnalyticsHandler(context, sdk).updateState("session", null);
        List<String> told = new ArrayList<>();
        List<Object> listeners = PushModuleProvider.getListenerRegistry(sdk).logoutListeners;
        // a failing listener does not keep the next one from hearing of it
        listeners.add((LogoutListener) event -> {
            throw new IllegalStateException("listener failed");
        });
        listeners.add((LogoutListener) event -> told.add(Thread.currentThread().getName() + " " + (event != null)));
        // Logout runs on a worker thread so the test can show that the listeners are told later on
        // the main looper, not on the calling thread.
        Thread worker = new Thread(() -> new PushNotificationHandler(sdk, 1).logoutUser(context, true));
        worker.start();
        worker.join();
        assertEquals(0, PushModuleProvider.getRepository(context, sdk).getDataPoints().length());
        // the data went to the data server before it was cleared
        String sent = server.bodies("/v1/report").get(0).toString();
        server.close();
        assertTrue(sent, sent.contains("VIEWED") && sent.contains("MOE_LOGOUT"));
        assertNull(PushModuleProvider.getAnalyticsHandler(context, sdk).state);
        // Nothing has run on the main looper yet, so no listener has been told.
        assertTrue(told.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // After the looper idles, only the working listener has recorded an entry, made on the
        // main thread with a non-null event.
        assertEquals(List.of(Looper.getMainLooper().getThread().getName() + " true"), told);
    }

    @Test
    public void batchMetaIsFilledInOnce() throws Exception {
        SdkInstance sdk = instance("OPS6");
        PushNotificationHandler handler = new PushNotificationHandler(sdk, 1);
        BatchEntity batch = new BatchEntity(-1L, new JSONObject().put("viewsInfo", "[]"));
        // A batch without meta gets a generated bid and request_time.
        handler.ensureBatchMeta(context, batch);
        JSONObject meta = batch.payload.getJSONObject("meta");
        assertFalse(meta.getString("bid").isEmpty());
        assertFalse(meta.getString("request_time").isEmpty());
        String bid = meta.getString("bid");
        handler.ensureBatchMeta(context, batch);
        // A second call keeps the existing bid, so the meta is filled in only once per batch.
        assertEquals(bid, batch.payload.getJSONObject("meta").getString("bid"));
        batch.payload.put("meta", new JSONObject().put("bid", "b-1").put("b_num", 4));
        // parseMeta reads b_num as a long, so 4 comes back as 4L in batchNumber.
        assertEquals(4L, handler.parseMeta(batch.payload).batchNumber);
    }

    @Test
    public void trafficSourceFromExtrasAndFromADeepLink() {
        SdkInstance sdk = instance("OPS7");
        // Only extra keys listed in the tracking config are copied into SourceAttributes.extras;
        // "ref" is added here so it is picked up.
        sdk.remoteConfig.trackingConfig.extraKeys.add("ref");
        PushNotificationHandler handler = new PushNotificationHandler(sdk, 1);
        Bundle extras = new Bundle();
        extras.putString("utm_source", "push");
        extras.putString("campaign_name", "spring");
        extras.putString("ref", "r1");
        // From extras, utm_source fills source and campaign_name fills campaignName.
        SourceAttributes fromExtras = handler.getSourceFromExtras(extras);
        assertEquals("push", fromExtras.source);
        assertEquals("spring", fromExtras.campaignName);
        assertEquals("r1", fromExtras.extras.get("ref"));
        Uri uri = Uri.parse("app://offer?utm_medium=notification&utm_campaign=summer");
        // From a URI, the utm_medium and utm_campaign query values are used, and the full URI text
        // is kept as sourceUrl.
        SourceAttributes fromUri = handler.getSourceFromUri(uri);
        assertEquals("notification", fromUri.medium);
        assertEquals("summer", fromUri.campaignName);
        assertEquals(uri.toString(), fromUri.sourceUrl);
    }
}
