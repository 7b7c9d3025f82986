/*
 * Exercises in-app campaigns end to end against a local InAppServer. Each test puts a campaign on
 * the server, points the instance's requests at it and makes it the session's visible campaign. It
 * then calls CampaignManager.showCampaign and waits for the instance's queued work and the main
 * looper before looking for the shown view. The tests share the SDK instance held by
 * InstanceRegistry, so SDK enablement and bus and dispatcher listeners are restored in finally
 * blocks. Shown campaigns are found by the view ids 20001 for the pop-up container and 30001 for a
 * nudge. They are checked through data points, stat codes, started intents and written files.
 */
package inapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import app.inapp2.InAppSyncManager;
import app.inapp3.InAppLocalRepository;
import app.inapp3.InAppRepository;
import app.inapp4.CampaignManager;

import core.TaskJob;
import core.campaign.Campaign;

import dispatch.ActionDispatcher;

import eventbus.InAppEventBus;
import eventmodels.CampaignEvent;
import eventtypes.InAppEventType;

import inapp.action.InAppAction;
import inapp.nudge.NudgePosition;
import inapp.event.ActionEvent;
import inapp.parser.CampaignParser;
import inapp.parser.ComplianceHelper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import model.SdkInstance;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVideoView;

import server.InAppServer;

/** Campaigns shown through the public show: their content from the server, dismissal, events and clicks. */
@RunWith(RobolectricTestRunner.class)
public class CampaignShowTest {
    private Activity activity;
    private SdkInstance instance;

    @Before
    public void setUp() {
        // A fresh activity per test, resumed into the in-app manager as the current one.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        InAppManager.onActivityResumed(activity, true);
        // Clears the static visible flag that a previous test's campaign may have left set.
        InAppManager.setInAppVisible(false);
        // the instance the in-app module holds (its registry keeps the one of the class's first test)
        instance = InstanceRegistry.getSyncManager(InAppTestSupport.appInstance()).sdkInstance;
    }

    /** Points the in-app requests at url. */
    private InAppRepository serve(String url) {
        // Changing the server URL on the remote's instance config redirects later in-app requests
        // made through this repository.
        InAppRepository repository = InstanceRegistry.getStorageManager(activity, instance);
        repository.remote.sdkInstance.initConfig.serverUrl = url;
        return repository;
    }

    /** Holds the campaign on the server with its payload and shows the first campaign that may show. */
    private View show(InAppServer server, JSONObject campaign) throws Exception {
        server.add(campaign);
        serve(server.url());
        // The session's visible list becomes just this campaign, parsed from the same JSON the
        // server holds, so no sync is needed before showing.
        InstanceRegistry.getSessionState(instance).visibleCampaigns =
                Collections.singletonList(CampaignParser.campaignFromJson(campaign));
        new CampaignManager(0).showCampaign(activity, instance.instanceMeta.appId, null);
        // Waits for the instance's queued work, then idles the main looper so work posted there
        // runs before the lookup.
        InAppTestSupport.awaitQueuedWork(instance, 1);
        ShadowLooper.idleMainLooper();
        // The pop-up container carries id 20001; null here means nothing was shown, which several
        // tests assert.
        return activity.getWindow().getDecorView().findViewById(20001);
    }

    private static JSONObject nativeCampaign(String id, JSONObject... widgets) throws Exception {
        // Starts from a standard pop-up campaign and turns its payload native, with a container of
        // widgets in the given order.
        JSONObject campaign = InAppTestSupport.campaign(id, "POP_UP", "POP_UP");
        campaign.getJSONObject("payload").put("campaign_type", "NATIVE")
                .put("container", new JSONObject().put("widgets", new JSONArray(Arrays.asList(widgets))));
        return campaign;
    }

    /**
     * One widget with a single action. A null value makes JSONObject.put leave out the value key,
     * so dismiss and similar actions carry none.
     */
    private static JSONObject widget(String type, String content, String action, Object value) throws Exception {
        return new JSONObject().put("type", type).put("content", content).put("actions",
                new JSONArray().put(new JSONObject().put("action_type", action).put("value", value)));
    }

    private static List<View> widgets(View container) {
        // The container's first child is the column holding the widget views, in payload order.
        ViewGroup column = (ViewGroup) ((ViewGroup) container).getChildAt(0);
        List<View> views = new ArrayList<>();
        for (int i = 0; i < column.getChildCount(); i++) {
            views.add(column.getChildAt(i));
        }
        return views;
    }

    /** The instance's data point stored last. */
    private JSONObject lastDataPoint() throws Exception {
        // The last data point in the core repository is the one from the most recent track call.
        JSONArray points = app.core.ops.PushModuleProvider.getRepository(activity, instance).getDataPoints();
        // Each point's data field is itself a JSON string holding name and attrs.
        return new JSONObject(points.getJSONObject(points.length() - 1).getString("data"));
    }

    @Test
    public void anHtmlPageTracksEventsWithDatesAndUserAttributesThroughItsBridge() throws Exception {
        try (InAppServer server = new InAppServer(0)) {
            // The HTML pop-up's container holds the WebView as its first child.
            WebView page = (WebView) ((ViewGroup) show(server, InAppTestSupport.campaign("h3", "POP_UP", "POP_UP"))).getChildAt(0);
            // The bridge is fetched from the WebView shadow by its registered name, so calling it
            // acts like page JavaScript.
            app.inapp.HtmlJavaScriptInterface bridge = (app.inapp.HtmlJavaScriptInterface) shadowOf(page)
                    .getJavascriptInterface(app.inapp.HtmlJavaScriptInterface.NAME);
            // The date in the fourth argument must reach the event's attrs as the same string,
            // next to the campaign id the bridge adds.
            bridge.trackEvent("booked", "{\"seats\":2}", "undefined", "{\"at\":\"2024-03-15T12:00:00.000Z\"}", false, true);
            JSONObject event = lastDataPoint();
            assertEquals("booked", event.getString("name"));
            assertEquals("2024-03-15T12:00:00.000Z", event.getJSONObject("attrs").getString("at"));
            assertEquals("h3", event.getJSONObject("attrs").getString("campaign_id"));
            // A user attribute set through the bridge is stored as another data point whose attrs
            // hold it.
            bridge.setUserAttribute("tier", "gold");
            assertEquals("gold", lastDataPoint().getJSONObject("attrs").getString("tier"));
        }
    }

    @Test
    public void htmlPopUpShowsItsPageWithItsAssetAndAfterTheBackKeyTheNextShows() throws Exception {
        // The server also serves /logo.png with the body logo.
        try (InAppServer server = new InAppServer(0).file("/logo.png", "logo")) {
            JSONObject first = InAppTestSupport.campaign("h1", "POP_UP", "POP_UP");
            // assets maps a relative path used by the page to the URL it is downloaded from.
            first.getJSONObject("payload").put("html", "<p>first</p>")
                    .put("assets", new JSONObject().put("img/logo.png", server.url() + "/logo.png"));
            View shown = show(server, first);
            WebView page = (WebView) ((ViewGroup) shown).getChildAt(0);
            // The page is loaded as data with a base URL, and that data is the payload's html
            // unchanged.
            assertEquals("<p>first</p>", shadowOf(page).getLastLoadDataWithBaseURL().data);
            assertTrue(shadowOf(page).getWebViewClient() instanceof app.inapp.HtmlWebViewClient);
            // Downloaded assets are written under files/inapp/appId/campaignId/html at their
            // relative path.
            File folder = new File(activity.getFilesDir(), "inapp/" + instance.instanceMeta.appId + "/h1/html");
            assertEquals("logo", new String(Files.readAllBytes(new File(folder, "img/logo.png").toPath())));

            // The view takes focus first so that it handles the back key event.
            shown.requestFocus();
            shown.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertNull(shown.getParent());
            // A second campaign shows right away, so closing with back freed the slot a new pop-up
            // needs.
            JSONObject second = InAppTestSupport.campaign("h2", "POP_UP", "POP_UP");
            second.getJSONObject("payload").put("html", "<p>second</p>");
            WebView next = (WebView) ((ViewGroup) show(server, second)).getChildAt(0);
            assertEquals("<p>second</p>", shadowOf(next).getLastLoadDataWithBaseURL().data);
        }
    }

    @Test
    public void nativePopUpShowsItsTextAndButtonsWhoseClicksReachTheAppAndDismiss() throws Exception {
        List<ActionEvent> clicks = new ArrayList<>();
        // Collects the event of each action that reaches app listeners through ActionDispatcher.
        listeners.ActionListener app = action -> clicks.add(action.event);
        ActionDispatcher.listeners.add(app);
        try (InAppServer server = new InAppServer(0)) {
            // Widgets in order: text Hello, Go navigating to home, Close dismissing, and Gold,
            // whose actions are replaced by a track_data object setting tier to gold.
            View shown = show(server, nativeCampaign("n1", new JSONObject().put("type", "TEXT").put("content", "Hello"),
                    widget("BUTTON", "Go", "navigate", "home"), widget("BUTTON", "Close", "dismiss", null),
                    widget("BUTTON", "Gold", "track_data", null).put("actions", new JSONArray().put(new JSONObject()
                            .put("action_type", "track_data").put("value", new JSONObject().put("name", "tier").put("value", "gold"))))));
            List<View> widgets = widgets(shown);
            assertEquals("Hello", ((TextView) widgets.get(0)).getText().toString());
            assertEquals("Go", ((Button) widgets.get(1)).getText().toString());

            // A navigate click reaches the app listener, with the value as the action's data.
            widgets.get(1).performClick();
            assertEquals(1, clicks.size());
            assertEquals("home", ((InAppAction) clicks.get(0).request.action).data);
            // Gold is clicked before Close because dismissing removes the pop-up; its track_data
            // puts tier gold in the last data point's attrs.
            widgets.get(3).performClick();
            assertEquals("gold", lastDataPoint().getJSONObject("attrs").getString("tier"));
            // Close dismisses, detaching the pop-up.
            widgets.get(2).performClick();
            assertNull(shown.getParent());
            assertNotNull(show(server, nativeCampaign("n2", new JSONObject().put("type", "TEXT").put("content", "Next"))));
        } finally {
            // Removed so it does not hear later tests' clicks.
            ActionDispatcher.listeners.remove(app);
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1000dp")
    public void nativeButtonsShareCopyCallTextTrackAnEventAndAskForNotificationsButNotWithABlankValue() throws Exception {
        try (InAppServer server = new InAppServer(0)) {
            List<View> buttons = widgets(show(server, nativeCampaign("a1", widget("BUTTON", "Share", "share", "Try this"),
                    widget("BUTTON", "Copy", "copy_text", "CODE10"), widget("BUTTON", "Call", "call", "+1 555 0100"),
                    widget("BUTTON", "Text", "sms", new JSONObject().put("number", "5550100").put("message", "hi")),
                    widget("BUTTON", "Track", "track_data", new JSONObject().put("trackType", "event").put("name", "coupon_seen")),
                    widget("BUTTON", "Allow", "request_notification_permission", null),
                    widget("BUTTON", "Settings", "navigate_settings_notifications", null), widget("BUTTON", "Blank", "share", " "))));
            // The shadow keeps started intents in order, and each getNextStartedActivity takes the
            // oldest off, so the checks follow click order.
            ShadowActivity started = shadowOf(activity);
            buttons.get(0).performClick();
            // Share starts a chooser whose wrapped intent, found in EXTRA_INTENT, carries the
            // text.
            assertEquals("Try this", started.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class)
                    .getStringExtra(Intent.EXTRA_TEXT));
            buttons.get(1).performClick();
            // Copy puts the value on the clipboard as the primary clip.
            assertEquals("CODE10", ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip()
                    .getItemAt(0).getText().toString());
            buttons.get(2).performClick();
            // The number goes into the tel URI as given, spaces included.
            assertEquals("tel:+1 555 0100", started.getNextStartedActivity().getData().toString());
            buttons.get(3).performClick();
            Intent sms = started.getNextStartedActivity();
            // An object value splits into the smsto number and the sms_body extra.
            assertEquals("smsto:5550100", sms.getData().toString());
            assertEquals("hi", sms.getStringExtra("sms_body"));
            buttons.get(4).performClick();
            // A trackType of event records an event named by name, tagged with the campaign id.
            assertEquals("coupon_seen", lastDataPoint().getString("name"));
            assertEquals("a1", lastDataPoint().getJSONObject("attrs").getString("campaign_id"));
            buttons.get(5).performClick();
            // Asking for notification permission starts the push module's PermissionActivity.
            assertEquals(pushbase.PermissionActivity.class.getName(), started.getNextStartedActivity().getComponent().getClassName());
            buttons.get(6).performClick();
            assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started.getNextStartedActivity().getAction());
            // A value of only whitespace counts as blank, so the share starts nothing.
            buttons.get(7).performClick();
            assertNull(started.getNextStartedActivity());
        }
    }

    @Test
    public void inAppListenersHearACampaignShownAndClosed() throws Exception {
        List<CampaignEvent> events = new CopyOnWriteArrayList<>();
        // a listener that throws is logged; the others still hear
        coreutils.EventListener failing = event -> {
            throw new IllegalStateException("app listener failed");
        };
        coreutils.EventListener listener = event -> events.add((CampaignEvent) event);
        // The failing listener is registered first, so if delivery stopped at it the second
        // listener would get no events.
        InAppEventBus.register(instance.instanceMeta.appId, failing);
        InAppEventBus.register(instance.instanceMeta.appId, listener);
        try (InAppServer server = new InAppServer(0)) {
            show(server, nativeCampaign("e1", widget("BUTTON", "Close", "dismiss", null)));
            // The first event is the shown one, carrying the campaign id.
            assertEquals(InAppEventType.INAPP_SHOWN, events.get(0).type);
            assertEquals("e1", events.get(0).data.campaignData.campaignId);
            // Dismissing through the public call, not a click, must still raise a closed event.
            new CampaignManager(0).dismissCampaign(activity, instance.instanceMeta.appId);
            // Polls up to 100 times 20 ms for the second event, idling the main looper between
            // tries.
            for (int i = 0; i < 100 && events.size() < 2; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(InAppEventType.INAPP_CLOSED, events.get(1).type);
        } finally {
            // Both are unregistered so they do not hear other tests' campaigns.
            InAppEventBus.unregister(failing);
            InAppEventBus.unregister(listener);
        }
    }

    @Test
    public void withTheSdkDisabledTheShowCallsFetchAndShowNothing() throws Exception {
        // Disabling is itself queued work, hence the wait before showing.
        new ComplianceHelper(instance).disableSdk(activity);
        InAppTestSupport.awaitQueuedWork(instance, 1);
        try (InAppServer server = new InAppServer(0)) {
            assertNull(show(server, InAppTestSupport.campaign("off", "POP_UP", "POP_UP")));
            List<Object> selfHandled = new ArrayList<>();
            // A pending self-handled campaign, the kind the callback below is handed.
            InstanceRegistry.getSessionState(instance).pendingCampaigns = Collections.singletonList(
                    CampaignParser.campaignFromJson(InAppTestSupport.campaign("off-sh", "POP_UP", "SELF_HANDLED")));
            new CampaignManager(0).handleCampaign(activity, instance.instanceMeta.appId, selfHandled::add);
            InAppTestSupport.awaitQueuedWork(instance, 1);
            ShadowLooper.idleMainLooper();
            // With the SDK off, the callback is called once, with null.
            assertEquals(Collections.singletonList(null), selfHandled);
            // No request reached the server, either for the show or for the self-handled path.
            assertTrue(server.paths().isEmpty());
        } finally {
            // Re-enabling in finally matters because the instance is shared with the other tests.
            new ComplianceHelper(instance).enableSdk(activity);
            InAppTestSupport.awaitQueuedWork(instance, 1);
        }
    }

    @Test
    public void dismissTakesOffANudgeShownOverAPopUpAndFreesItsPosition() throws Exception {
        try (InAppServer server = new InAppServer(0)) {
            View popUp = show(server, InAppTestSupport.campaign("p1", "POP_UP", "POP_UP"));
            // A top nudge shown over the pop-up; 30001 is its view id.
            show(server, InAppTestSupport.campaign("top1", "NON_INTRUSIVE", "POP_UP"));
            View nudge = activity.findViewById(30001);
            // Dismiss is expected to take off the nudge and leave the pop-up below it.
            new CampaignManager(0).dismissCampaign(activity, instance.instanceMeta.appId);
            // Waits until the manager no longer marks the TOP position as taken for this
            // activity's class.
            for (int i = 0; i < 100 && InAppManager.isNudgeVisible(NudgePosition.TOP, activity.getClass().getName()); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            assertNull(nudge.getParent());
            assertNotNull(popUp.getParent());
            // The pop-up still counts as visible.
            assertTrue(InAppManager.inAppVisible);
            // Another top nudge shows, so the position was freed.
            show(server, InAppTestSupport.campaign("top2", "NON_INTRUSIVE", "POP_UP"));
            assertNotNull(activity.findViewById(30001));
        }
    }

    @Test
    public void aCampaignShownAsOftenAsItsMaxTimesIsNotShownAgain() throws Exception {
        try (InAppServer server = new InAppServer(0)) {
            // max_times 1 allows one show.
            JSONObject once = InAppTestSupport.campaign("once", "POP_UP", "POP_UP").put("max_times", 1);
            InAppLocalRepository storage = InstanceRegistry.getStorageManager(activity, instance).storage;
            // Stored locally so that its show count has a state record to update.
            storage.saveCampaigns(new JSONArray().put(once));
            assertNotNull(show(server, once));
            new CampaignManager(0).dismissCampaign(activity, instance.instanceMeta.appId);
            // Waits until the dismiss has cleared the visible flag and the show has been counted,
            // since both happen asynchronously.
            for (int i = 0; i < 100 && (InAppManager.inAppVisible || storage.getCampaignState("once").showCount == 0); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            // With the count at its limit, the same campaign does not show again.
            assertNull(show(server, once));
            // not even fetched: the rule stops it before its payload is asked for
            assertEquals(1, Collections.frequency(server.paths(), "/v1/inapp/campaigns"));
        }
    }

    @Test
    public void aVideoPlaysUnderControlsThatHideAndOneThatFailsIsRecordedAndDismissed() throws Exception {
        // The clip's body is not a real video; the test drives the player's listeners itself.
        try (InAppServer server = new InAppServer(0).file("/clip.mp4", "not a video")) {
            View shown = show(server, nativeCampaign("v1", new JSONObject().put("type", "VIDEO").put("content", server.url() + "/clip.mp4")));
            ViewGroup frame = (ViewGroup) widgets(shown).get(0);
            ShadowVideoView video = shadowOf((VideoView) frame.getChildAt(0));
            // The prepared listener is called by the test, since Robolectric's VideoView does not
            // play media.
            video.getOnPreparedListener().onPrepared(null);
            // Advancing the main looper 3 s lets the controls' hide delay run.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            // Child 1 of the frame holds the controls, now hidden.
            assertEquals(View.GONE, frame.getChildAt(1).getVisibility());

            // Firing the error listener dismisses the campaign and records the IMP_VDO_LOAD_FLR
            // stat code.
            video.getOnErrorListener().onError(null, 1, 0);
            ShadowLooper.idleMainLooper();
            assertNull(shown.getParent());
            assertFalse(InAppManager.inAppVisible);
            assertTrue(InstanceRegistry.getCoreManager(instance).getStatCodes("v1").contains("IMP_VDO_LOAD_FLR"));
        }
    }

    @Test
    public void aPopUpShownBeforeARotationShowsAgainOnTheActivityMadeAnew() throws Exception {
        try (InAppServer server = new InAppServer(0)) {
            show(server, InAppTestSupport.campaign("turned", "POP_UP", "POP_UP"));
            // Switches the configuration to landscape before the new activity is built.
            RuntimeEnvironment.setQualifiers("+land");
            Activity rotated = Robolectric.buildActivity(Activity.class).setup().get();
            // Resuming the new activity is what brings the kept pop-up back.
            InAppManager.onActivityResumed(rotated, false);
            // Polls up to 100 times 20 ms for the pop-up to appear on the new activity.
            for (int i = 0; i < 100 && rotated.findViewById(20001) == null; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            View again = rotated.findViewById(20001);
            // Closing the re-shown pop-up with back.
            again.requestFocus();
            again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            // closed, it is no longer kept to be shown after the next rotation
            for (int i = 0; i < 100 && AdvertisingCache.instance.info.value != null; i++) {
                Thread.sleep(20);
            }
            // The kept value is cleared after the close.
            assertNull(AdvertisingCache.instance.info.value);
        }
    }

    @Test
    public void aPayloadTheServerCannotServeIsRecordedAndNothingShows() throws Exception {
        // Any request to /down answers 500.
        try (InAppServer server = new InAppServer(0).answer("/down", 500, "down")) {
            InAppRepository repository = serve(server.url());
            // A campaign the server does not hold yields an empty result and a CAMPAIGN_NOT_FOUND
            // stat.
            assertTrue(repository.fetchCampaignsPayload(activity, Collections.singletonList(CampaignParser.campaignFromJson(
                    InAppTestSupport.campaign("gone", "POP_UP", "POP_UP"))), null).isEmpty());
            assertTrue(InstanceRegistry.getCoreManager(instance).getStatCodes("gone").contains("CAMPAIGN_NOT_FOUND"));

            // a failed request: every campaign asked for is recorded
            serve(server.url() + "/down");
            // With the base URL now ending in /down, the request itself fails, and the campaign
            // gets PAYLOAD_FETCH_FAILED.
            assertTrue(repository.fetchCampaignsPayload(activity, Collections.singletonList(CampaignParser.campaignFromJson(
                    InAppTestSupport.campaign("down", "POP_UP", "POP_UP"))), null).isEmpty());
            assertTrue(InstanceRegistry.getCoreManager(instance).getStatCodes("down").contains(InAppRepository.PAYLOAD_FETCH_FAILED));
        }
    }

    @Test
    public void aNativeImageThatCannotBeFetchedIsRecordedAndNothingShows() throws Exception {
        try (InAppServer server = new InAppServer(0)) {
            // Nothing is served at /missing.png.
            JSONObject image = new JSONObject().put("type", "IMAGE").put("content", server.url() + "/missing.png");
            // A failed image fetch stops the show, records IMP_IMG_FTH_FLR and leaves nothing
            // marked visible.
            assertNull(show(server, nativeCampaign("i1", image)));
            assertTrue(InstanceRegistry.getCoreManager(instance).getStatCodes("i1").contains("IMP_IMG_FTH_FLR"));
            assertFalse(InAppManager.inAppVisible);
        }
    }

    @Test
    public void aMetaAnswerWithACampaignOfAnUnknownOrientationSyncsAndStoresTheOthers() throws Exception {
        // An orientation value outside the known set.
        JSONObject sideways = InAppTestSupport.campaign("sideways", "POP_UP", "POP_UP").put("orientations", new JSONArray().put("sideways"));
        InAppSyncManager sync = InstanceRegistry.getSyncManager(instance).syncManager;
        try (InAppServer server = new InAppServer(0).add(sideways).add(InAppTestSupport.campaign("good", "POP_UP", "POP_UP"))) {
            serve(server.url());
            // The sync runs as a TaskJob on the instance's handler, with both callbacks doing
            // nothing.
            instance.taskHandler.submit(new TaskJob("TEST_SYNC", false, () -> sync.sync(activity, c -> Unit.INSTANCE, c -> Unit.INSTANCE)));
            InAppTestSupport.awaitQueuedWork(instance, 1);
        }
        // The unknown orientation does not fail the sync: it still counts as synced, and only good
        // is stored.
        assertTrue(sync.isSynced());
        List<Campaign> stored = InstanceRegistry.getStorageManager(activity, instance).storage.getCampaignList().campaigns;
        assertEquals(1, stored.size());
        assertEquals("good", stored.get(0).meta.campaignId);
    }

    @Test
    public void aMalformedStoredCampaignLeavesTheOthers() throws Exception {
        InAppLocalRepository storage = InstanceRegistry.getStorageManager(activity, instance).storage;
        JSONObject broken = InAppTestSupport.campaign("broken", "POP_UP", "POP_UP");
        // Without campaign_id the first entry is malformed.
        broken.remove("campaign_id");
        storage.saveCampaigns(new JSONArray().put(broken).put(InAppTestSupport.campaign("good", "POP_UP", "POP_UP")));
        // Reading the list skips it and keeps the valid one.
        assertEquals(1, storage.getCampaignList().campaigns.size());
        assertEquals("good", storage.getCampaignList().campaigns.get(0).meta.campaignId);
    }
}
