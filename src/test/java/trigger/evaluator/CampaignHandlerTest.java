/*
 * Tests the trigger evaluator for in-app campaigns. CampaignEvaluationTask builds, stores and
 * caches paths from campaign JSON, PathResetTask reloads and resets them, and CampaignHandler
 * advances them on events. Each test makes its own SdkInstance with a distinct app id, except the
 * start-up test, which uses the app's instance. Jobs are queued on the instance's task handler, so
 * drain() follows each step that queues one. Has-not campaigns also schedule delayed messages on
 * the main looper, which the tests advance with ShadowLooper. Completions are observed through a
 * listener registered with PushHelper.
 */
package trigger.evaluator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.core.ops.SdkInstanceRegistry;
import app.messaging.NotificationTagHelper;
import app.push.support.PushHelper;

import inapp.TriggeredInAppTest;
import inapp.parser.ComplianceHelper;

import initialisation.InitConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import model.Event;
import model.InstanceMeta;
import model.SdkInstance;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import remoteconfig.RemoteConfig;

import sdk.ComplianceType;

import threading.GlobalResources;

import trigger.model.BuiltPath;
import trigger.model.CampaignType;
import trigger.model.EventNode;
import trigger.model.ExpiryReason;
import trigger.model.PathInfo;
import trigger.repository.TriggerEvaluatorRepository;

@RunWith(RobolectricTestRunner.class)
public class CampaignHandlerTest {
    private static final CampaignType IN_APP = CampaignType.IN_APP;
    /**
     * Campaign c1: open then buy, with a 30 s wait period, expected to be stored as 30000 ms.
     */
    private static final String TWO_STEPS_WAIT_30 = "{\"primary_condition\": {\"filter_operator\": \"and\", \"filters\": "
            + "[{\"action_name\": \"open\"}, {\"action_name\": \"buy\"}]}, \"trigger_wait_time\": {\"wait_period\": 30}}";
    /**
     * Campaign c2: view or search, then no pay. It has no wait period, so it is expected to get
     * -1, and its two primary options give two paths.
     */
    private static final String EITHER_THEN_NOT_PAY = "{\"primary_condition\": {\"filter_operator\": \"or\", \"filters\": "
            + "[{\"action_name\": \"view\"}, {\"action_name\": \"search\"}]}, \"secondary_condition\": {\"filter_operator\": "
            + "\"and\", \"filters\": [{\"action_name\": \"pay\", \"executed\": false}]}}";
    /** view_item, then no add_cart with a price above 50 within ten minutes. */
    private static final String HAS_NOT = TriggeredInAppTest.TRIGGER.replace("\"add_cart\"", "\"add_cart\", \"executed\": false");

    private final Application app = RuntimeEnvironment.getApplication();

    private static SdkInstance instance(String appId) {
        return new SdkInstance(new InstanceMeta(appId, false), new InitConfig(appId), new RemoteConfig());
    }

    /** Waits until the jobs queued so far on the instance's task handler have run. */
    private static void drain(SdkInstance sdkInstance) throws InterruptedException {
        // Relies on the handler running jobs in submission order: once this latch job runs, every
        // earlier job has run. The test fails if that takes over 10 s.
        CountDownLatch latch = new CountDownLatch(1);
        sdkInstance.taskHandler.submitRunnable(latch::countDown);
        assertTrue(latch.await(10, TimeUnit.SECONDS));
    }

    private static ArrayList<BuiltPath> campaigns(long expiry) throws Exception {
        // Both campaigns share one expiry; calling again with a new expiry drives the
        // known-campaign case.
        return new ArrayList<>(Arrays.asList(new BuiltPath("c1", new JSONObject(TWO_STEPS_WAIT_30), expiry),
                new BuiltPath("c2", new JSONObject(EITHER_THEN_NOT_PAY), expiry)));
    }

    private CampaignHandler evaluated(SdkInstance sdkInstance) throws Exception {
        // Runs the same evaluation pass as the first test and waits for its queued jobs before
        // returning.
        CampaignHandler handler = new CampaignHandler(app, sdkInstance, IN_APP);
        new CampaignEvaluationTask(handler, campaigns(1000L), 0).run();
        drain(sdkInstance);
        return handler;
    }

    @Test
    public void updateBuildsStoresAndCachesPathsAndDropsCampaignsNotInTheBatch() throws Exception {
        SdkInstance sdkInstance = instance("TRG_UPDATE");
        CampaignHandler handler = new CampaignHandler(app, sdkInstance, IN_APP);
        TriggerEvaluatorRepository repository = CampaignRepository.getRepository(app, sdkInstance);
        // A campaign present in both cache and store before the batch arrives, so its removal can
        // be checked.
        PathInfo stale = new PathInfo(IN_APP, "old", 5L, new LinkedHashSet(), -1L, -1L, -1, null);
        handler.campaignState.savePathInfo(stale);
        repository.insertPathInfo(stale);

        new CampaignEvaluationTask(handler, campaigns(1000L), 0).run();
        drain(sdkInstance);

        PathInfo first = handler.campaignState.getPathInfo(IN_APP, "c1");
        assertEquals(30000L, first.waitPeriod);
        assertEquals(-1L, handler.campaignState.getPathInfo(IN_APP, "c2").waitPeriod);
        // The first path starts at open, with buy as its only next node.
        EventNode open = (EventNode) first.paths.iterator().next();
        assertEquals("open", open.eventName);
        assertEquals("buy", open.nextNodes.iterator().next().eventName);
        assertTrue(handler.campaignState.evaluatedTypes.contains(IN_APP));
        // the queued delete job removed the campaign missing from the batch
        assertNull(handler.campaignState.getPathInfo(IN_APP, "old"));
        // The store keeps only c1 and c2, in that order.
        assertEquals(Arrays.asList("c1", "c2"), repository.getCampaignIds(IN_APP));

        // a new handler for the same app id, with an empty cache, finds the stored paths
        SdkInstance restarted = instance("TRG_UPDATE");
        CampaignHandler second = new CampaignHandler(app, restarted, IN_APP);
        new PathResetTask(second, 0).run();
        PathInfo loaded = second.campaignState.getPathInfo(IN_APP, "c1");
        // Expiry, wait period and the open-then-buy chain all survive the round trip through the
        // store.
        assertEquals(1000L, loaded.expiryTime);
        assertEquals(30000L, loaded.waitPeriod);
        assertEquals("buy", ((EventNode) loaded.paths.iterator().next()).nextNodes.iterator().next().eventName);
        assertEquals(2, second.campaignState.getPathInfo(IN_APP, "c2").paths.size());
    }

    @Test
    public void aKnownCampaignOnlyGetsItsNewExpiry() throws Exception {
        SdkInstance sdkInstance = instance("TRG_EXPIRY");
        CampaignHandler handler = evaluated(sdkInstance);
        PathInfo cached = handler.campaignState.getPathInfo(IN_APP, "c1");
        // Marked so the next update can show the cached object is kept rather than rebuilt.
        cached.primaryEventTime = 77L;

        new CampaignEvaluationTask(handler, campaigns(2000L), 0).run();
        drain(sdkInstance);

        assertEquals(2000L, handler.campaignState.getPathInfo(IN_APP, "c1").expiryTime);
        // the path itself is kept, not rebuilt
        assertEquals(77L, handler.campaignState.getPathInfo(IN_APP, "c1").primaryEventTime);
        // Every stored row also gets the new expiry.
        for (PathInfo stored : CampaignRepository.getRepository(app, sdkInstance).getPathInfos(IN_APP)) {
            assertEquals(2000L, stored.expiryTime);
        }
    }

    @Test
    public void removesStoredAndCachedPathsOfCampaignsNoLongerActive() throws Exception {
        SdkInstance sdkInstance = instance("TRG_REMOVE");
        CampaignHandler handler = evaluated(sdkInstance);

        // Given only c1 as the active id list, the task is expected to drop c2 from both the cache
        // and the store.
        new CampaignEvaluationTask(handler, new ArrayList<>(Collections.singletonList("c1")), 1).run();

        assertEquals(Collections.singleton("c1"), handler.campaignState.getAllPathInfos(IN_APP).keySet());
        assertEquals(Collections.singletonList("c1"), CampaignRepository.getRepository(app, sdkInstance).getCampaignIds(IN_APP));
    }

    @Test
    public void startUpResetsExpiredPathsAndCachesAllOnTheAppsInstance() throws Exception {
        // the handler the app created for its instance at start-up, and the start-up job it queued
        SdkInstance sdkInstance = SdkInstanceRegistry.getInstance(null);
        CampaignHandler handler = CampaignRepository.getCampaignHandler(app, sdkInstance);
        // Waits for the start-up job so in-app paths are marked evaluated before anything else is
        // checked.
        drain(sdkInstance);
        assertTrue(handler.campaignState.evaluatedTypes.contains(IN_APP));

        TriggerEvaluatorRepository repository = CampaignRepository.getRepository(app, sdkInstance);
        long now = System.currentTimeMillis();
        // A matched open node on a path that started 60 s ago with a 30 s wait. It is past its
        // wait, so the reset is expected to clear it and record the campaign as expired.
        EventNode matched = new EventNode("open", new JSONObject(), true, false);
        matched.matched = true;
        repository.insertPathInfo(new PathInfo(IN_APP, "late", 9L, new LinkedHashSet(Collections.singleton(matched)),
                now - 60000L, 30000L, 4, null));
        // Started now with a 30 s wait, so it is still within the wait and is expected to be
        // unchanged.
        repository.insertPathInfo(new PathInfo(IN_APP, "waiting", 9L, new LinkedHashSet(), now, 30000L, -1, null));

        new PathResetTask(handler, 0).run();

        PathInfo late = handler.campaignState.getPathInfo(IN_APP, "late");
        // The reset sets primaryEventTime back to -1 and unmarks the node.
        assertEquals(-1L, late.primaryEventTime);
        assertFalse(((EventNode) late.paths.iterator().next()).matched);
        assertEquals(now, handler.campaignState.getPathInfo(IN_APP, "waiting").primaryEventTime);
        assertEquals(Collections.singletonMap("late", ExpiryReason.SECONDARY_PATH_TIME_EXPIRED),
                handler.campaignState.expiredCampaigns.get(IN_APP));
        // the reset is stored too
        for (PathInfo stored : repository.getPathInfos(IN_APP)) {
            assertEquals(stored.campaignId.equals("late") ? -1L : now, stored.primaryEventTime);
        }
    }

    @Test
    public void eventsCompleteAPathOnlyWithinItsWaitPeriodAndBeforeTheCampaignExpires() throws Exception {
        SdkInstance sdkInstance = instance("TRG_EVENTS");
        CampaignHandler handler = new CampaignHandler(app, sdkInstance, IN_APP);
        List<Object> completed = new ArrayList<>();
        // Each completion adds the completed campaign ids to the list, so its order shows how many
        // times a campaign completed.
        PushHelper.registerCampaignListener(sdkInstance, campaigns -> completed.addAll(campaigns.keySet()));
        new CampaignEvaluationTask(handler, new ArrayList<>(Collections.singletonList(
                new BuiltPath("c", new JSONObject(TriggeredInAppTest.TRIGGER), Long.MAX_VALUE))), 0).run();
        drain(sdkInstance);
        Event view = new Event("view_item", new JSONObject());
        Event cart = new Event("add_cart", new JSONObject().put("price", 80));
        PathInfo path = handler.campaignState.getPathInfo(IN_APP, "c");

        // the wait period (600 s) has passed since view_item: the path starts again, so add_cart completes nothing
        handler.onEventPerformed(view);
        // Moving primaryEventTime back 601 s makes view_item look just past the 600 s wait.
        path.primaryEventTime -= 601000L;
        handler.onEventPerformed(cart);
        assertTrue(completed.isEmpty());
        assertEquals(ExpiryReason.SECONDARY_PATH_TIME_EXPIRED, handler.campaignState.expiredCampaigns.get(IN_APP).get("c"));

        handler.onEventPerformed(view);
        // Within the wait, view_item then add_cart priced 80 completes the path, giving the first
        // completion.
        handler.onEventPerformed(cart);
        // a completed path starts again, and the wait runs from the latest view_item: view_item, 400 s, view_item, 400 s, add_cart
        handler.onEventPerformed(view);
        path.primaryEventTime -= 400000L;
        handler.onEventPerformed(view);
        path.primaryEventTime -= 400000L;
        // Each view_item restarts the wait, so add_cart 800 s after the first view_item but 400 s
        // after the latest still completes, giving the second completion.
        handler.onEventPerformed(cart);
        assertEquals(Arrays.asList("c", "c"), completed);

        // an expired campaign is not evaluated
        path.expiryTime = 1L;
        handler.onEventPerformed(view);
        handler.onEventPerformed(cart);
        assertEquals(2, completed.size());
    }

    @Test
    public void aHasNotCampaignCompletesWhenItsEventStaysAwayForTheWaitPeriodEvenBeforeThePathsLoad() throws Exception {
        SdkInstance sdkInstance = instance("TRG_HAS_NOT");
        // Taken from CampaignRepository so the static trackEvent calls below act on this same
        // handler.
        CampaignHandler handler = CampaignRepository.getCampaignHandler(app, sdkInstance);
        List<Object> completed = new ArrayList<>();
        PushHelper.registerCampaignListener(sdkInstance, campaigns -> completed.addAll(campaigns.keySet()));
        // Loads the has-not campaign directly instead of running a CampaignEvaluationTask.
        handler.updateCampaignsForEvaluation(Collections.singletonList(new BuiltPath("h", new JSONObject(HAS_NOT), Long.MAX_VALUE)));
        Event view = new Event("view_item", new JSONObject());

        // view_item, and no add_cart {price > 50} in the 600 s after it
        CampaignHandler.trackEvent(app, sdkInstance, view);
        drain(sdkInstance);
        // After 599 s of looper time the delayed has-not job has not fired; 2 s more passes the
        // 600 s mark.
        ShadowLooper.idleMainLooper(599, TimeUnit.SECONDS);
        drain(sdkInstance);
        assertTrue(completed.isEmpty());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        drain(sdkInstance);
        assertEquals(Collections.singletonList("h"), completed);

        // add_cart {price: 80} within the wait period: nothing completes
        CampaignHandler.trackEvent(app, sdkInstance, view);
        // A price of 80 meets the above-50 filter, so the pending has-not job completes nothing.
        CampaignHandler.trackEvent(app, sdkInstance, new Event("add_cart", new JSONObject().put("price", 80)));
        drain(sdkInstance);
        ShadowLooper.idleMainLooper(601, TimeUnit.SECONDS);
        drain(sdkInstance);
        assertEquals(1, completed.size());
        // view_item again: the path starts again from it, and completes when no add_cart follows
        CampaignHandler.trackEvent(app, sdkInstance, view);
        drain(sdkInstance);
        ShadowLooper.idleMainLooper(601, TimeUnit.SECONDS);
        drain(sdkInstance);
        assertEquals(2, completed.size());

        // the job runs before the paths load: the campaign waits, and completes once they are loaded
        CampaignHandler.trackEvent(app, sdkInstance, view);
        drain(sdkInstance);
        // Clearing evaluatedTypes makes the handler treat the paths as not loaded when the delayed
        // job fires.
        handler.campaignState.evaluatedTypes.clear();
        ShadowLooper.idleMainLooper(601, TimeUnit.SECONDS);
        drain(sdkInstance);
        assertEquals(2, completed.size());
        // Loading the paths here releases the waiting completion, giving the third one.
        handler.onSdkInitialised();
        drain(sdkInstance);
        assertEquals(Arrays.asList("h", "h", "h"), completed);
    }

    @Test
    public void clearingTheDataDeletesThePathsAndCancelsTheirHasNotJobs() throws Exception {
        SdkInstance sdkInstance = instance("TRG_DELETE");
        CampaignHandler handler = CampaignRepository.getCampaignHandler(app, sdkInstance);
        handler.updateCampaignsForEvaluation(Collections.singletonList(new BuiltPath("h", new JSONObject(HAS_NOT), Long.MAX_VALUE)));
        CampaignHandler.trackEvent(app, sdkInstance, new Event("view_item", new JSONObject()));
        drain(sdkInstance);
        // The delayed has-not job is posted under the hash of the campaign's notification tag,
        // which is how its presence is checked.
        int hasNotJob = NotificationTagHelper.getNotificationTag(sdkInstance, "h").hashCode();
        assertTrue(GlobalResources.mainThread.hasMessages(hasNotJob));

        new ComplianceHelper(sdkInstance).clearData(app, ComplianceType.GDPR);
        drain(sdkInstance);
        // Drained twice, so any job queued by the first drained job has also run.
        drain(sdkInstance);

        assertFalse(GlobalResources.mainThread.hasMessages(hasNotJob));
        assertTrue(CampaignRepository.getRepository(app, sdkInstance).getCampaignIds(IN_APP).isEmpty());
        assertTrue(handler.campaignState.getAllPathInfos(IN_APP).isEmpty());
    }
}
