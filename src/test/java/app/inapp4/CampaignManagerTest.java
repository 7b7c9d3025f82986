/*
 * Tests the public campaign entry points: setting and resetting campaign contexts by app id,
 * showing campaigns or handing them to a listener, applying a campaign update, dismissing the
 * campaign on screen, and matching date attribute filters. Results are read back through the
 * registry's session and meta-sync state, and lastEvent reads the newest tracked event name to
 * show which action ran. Listener callbacks are checked only after the main looper is idled.
 */
package app.inapp4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import campaign.model.AttributeFilter;
import campaign.model.FilterCondition;

import campaigns.InAppCampaign;

import core.selfhandled.CampaignResult;

import events.InAppEvent;

import inapp.AdvertisingCache;
import inapp.InAppManager;
import inapp.InAppTestSupport;
import inapp.InstanceRegistry;
import inapp.parser.CampaignParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.serialization.json.JsonElementKt;

import model.SdkInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.InAppServer;

@RunWith(RobolectricTestRunner.class)
public class CampaignManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Reads the name of the newest tracked event; with an empty event list, get(-1) fails with an
     * index exception.
     */
    private static String lastEvent(SdkInstance instance) {
        List<InAppEvent> events = InstanceRegistry.getMetaSyncState(instance).events;
        return events.get(events.size() - 1).name;
    }

    @Test
    public void contextsAreSetAndResetByAppId() {
        SdkInstance instance = InAppTestSupport.appInstance();
        String appId = instance.instanceMeta.appId;
        // Setting a context is recorded both in the session's global state and as a CONTEXT_SET
        // event, while resetting empties that state and records CONTEXT_RESET.
        CampaignManager.setCampaignState(appId, Collections.singleton("checkout"));
        assertEquals(Collections.singleton("checkout"), InstanceRegistry.getSessionState(instance).globalState);
        assertEquals("CONTEXT_SET", lastEvent(instance));
        CampaignManager.resetCampaigns(appId);
        assertTrue(InstanceRegistry.getSessionState(instance).globalState.isEmpty());
        assertEquals("CONTEXT_RESET", lastEvent(instance));
    }

    @Test
    public void withNoInstanceTheListenerStillGetsItsNullCallback() {
        List<CampaignResult> shown = new ArrayList<>();
        List<CampaignResult> selfHandled = new ArrayList<>();
        // No instance exists for this app id, yet each listener is still called once, with null.
        new CampaignManager(0).showCampaign(context, "NO_SUCH_APP", shown::add);
        new CampaignManager(0).handleCampaign(context, "NO_SUCH_APP", selfHandled::add);
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList(null), shown);
        assertEquals(Collections.singletonList(null), selfHandled);
    }

    @Test
    public void selfHandledCampaignGoesToTheListenerAndItsUpdateCountsAShow() throws Exception {
        SdkInstance instance = InAppTestSupport.appInstance();
        org.json.JSONObject campaign = InAppTestSupport.campaign("sh", "POP_UP", "SELF_HANDLED");
        // The campaign is put both in the session's pending list and on the test server before
        // either call.
        InstanceRegistry.getSessionState(instance).pendingCampaigns = Collections.singletonList(CampaignParser.campaignFromJson(campaign));
        List<CampaignResult> data = new ArrayList<>();
        try (InAppServer server = new InAppServer(0).add(campaign)) {
            InstanceRegistry.getStorageManager(context, instance).remote.sdkInstance.initConfig.serverUrl = server.url();
            new CampaignManager(0).handleCampaign(context, instance.instanceMeta.appId, data::add);
            // the public show with a listener chooses among the self-handled campaigns too
            InstanceRegistry.getSessionState(instance).visibleCampaigns = Collections.emptyList();
            new CampaignManager(0).showCampaign(context, instance.instanceMeta.appId, data::add);
            // Waiting for the queued work before the try block closes the server lets that work
            // finish while the server still answers.
            InAppTestSupport.awaitQueuedWork(InstanceRegistry.getSyncManager(instance).sdkInstance, 1);
        }
        ShadowLooper.idleMainLooper();
        // Entries arrive in call order: the first from handleCampaign, the second from
        // showCampaign.
        assertEquals("sh", data.get(0).campaignData.campaignId);
        assertEquals("sh", data.get(1).campaignData.campaignId);

        CampaignManager.applyInAppUpdate(context, new InAppCampaign("sh"));
        // The update completes off the test thread, so the loop polls up to 50 times, 20 ms apart
        // (about one second), until the show count leaves 0.
        for (int i = 0; i < 50 && InstanceRegistry.getStorageManager(context, instance).storage.getCampaignState("sh").showCount == 0; i++) {
            Thread.sleep(20);
        }
        assertEquals(1, InstanceRegistry.getStorageManager(context, instance).storage.getCampaignState("sh").showCount);
    }

    @Test
    public void dismissTakesTheLastShownCampaignOffTheScreen() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InAppManager.onActivityResumed(activity, true);
        SdkInstance instance = InAppTestSupport.appInstance();
        View view = new View(activity);
        view.setId(20001);
        ((FrameLayout) activity.getWindow().getDecorView()).addView(view);
        InAppManager.setInAppVisible(true);
        // Tracking the payload against the activity makes it the last shown campaign, which
        // dismissCampaign then acts on.
        InstanceRegistry.getMetaSyncState(instance).track(activity,
                CampaignParser.payloadFromJson(InAppTestSupport.campaign("shown", "POP_UP", "POP_UP")));

        new CampaignManager(0).dismissCampaign(context, instance.instanceMeta.appId);
        assertNull(view.getParent());
        assertFalse(InAppManager.inAppVisible);
        assertNull(AdvertisingCache.instance.info.value);
    }

    @Test
    public void dateFiltersCompareTheAttributesDate() {
        CampaignManager dates = new CampaignManager(0);
        // Values are built from today's date so the filters hold whenever the test runs.
        String today = LocalDate.now().toString();
        // ON compares dates only, so a value carrying a time of day on today's date still matches
        // today.
        assertTrue(dates.matchesFilter(new AttributeFilter(FilterCondition.ON, JsonElementKt.JsonPrimitive(today), null, null),
                JsonElementKt.JsonPrimitive(today + "T10:15:00")));
        assertTrue(dates.matchesFilter(new AttributeFilter(FilterCondition.AFTER, JsonElementKt.JsonPrimitive("2020-01-01"), null, null),
                JsonElementKt.JsonPrimitive(today)));
        assertFalse(dates.matchesFilter(new AttributeFilter(FilterCondition.BEFORE, JsonElementKt.JsonPrimitive("2020-01-01"), null, null),
                JsonElementKt.JsonPrimitive(today)));
        // in the last 7 days: from 7 days ago up to now
        assertTrue(dates.matchesFilter(new AttributeFilter(FilterCondition.IN_THE_LAST, JsonElementKt.JsonPrimitive(-7), null, null),
                JsonElementKt.JsonPrimitive(LocalDate.now().minusDays(2).toString())));
        assertTrue(dates.matchesFilter(new AttributeFilter(FilterCondition.TODAY, null, null, null), JsonElementKt.JsonPrimitive(today)));
        // BETWEEN, with only its first value set and the other two fields null, does not match
        // even today itself.
        assertFalse(dates.matchesFilter(new AttributeFilter(FilterCondition.BETWEEN, JsonElementKt.JsonPrimitive(today), null, null),
                JsonElementKt.JsonPrimitive(today)));
    }
}
