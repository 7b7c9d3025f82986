/*
 * End-to-end test of a trigger campaign: a local InAppServer serves the campaign, the in-app sync
 * manager syncs it on the task thread, and events tracked through the push module are evaluated
 * against the trigger. The pop-up must appear only once view_item is followed by add_cart with a
 * price above 50, including when the event arrives before the stored trigger paths load. shown()
 * lets queued task work finish, drains the main looper and looks the pop-up up by id on the
 * activity's window.
 */
package inapp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import app.core.ops.PushModuleProvider;
import app.inapp2.InAppSyncManager;

import common.AttributeBuilder;

import core.TaskJob;

import kotlin.Unit;

import model.SdkInstance;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.InAppServer;

import trigger.evaluator.CampaignRepository;

@RunWith(RobolectricTestRunner.class)
public class TriggeredInAppTest {
    /** view_item, then add_cart with a price above 50 within ten minutes. */
    public static final String TRIGGER = ("{'primary_condition': {'filter_operator': 'and', 'filters': [{'action_name': 'view_item'}]},"
            + " 'secondary_condition': {'filter_operator': 'and', 'filters': [{'action_name': 'add_cart', 'attributes':"
            + " {'filter_operator': 'and', 'filters': [{'name': 'price', 'data_type': 'double', 'operator': 'greater_than', 'value': 50}]}}]},"
            + " 'trigger_wait_time': {'wait_period': 600}}").replace('\'', '"');

    private final SdkInstance instance = InAppTestSupport.appInstance();

    private void track(String name, AttributeBuilder attributes) {
        PushModuleProvider.getModule(instance).trackEvent(RuntimeEnvironment.getApplication(), name, attributes);
    }

    /** The pop-up on the activity once the queued work has run, or null. */
    public static View shown(SdkInstance instance, Activity activity) throws InterruptedException {
        // Four rounds, because each round is queued behind work added meanwhile, so work queued by
        // earlier work (tracking, evaluation, show) also gets to run.
        InAppTestSupport.awaitQueuedWork(instance, 4);
        ShadowLooper.idleMainLooper();
        // The id InAppUtilsTest expects from getCampaignCode for this campaign JSON; null when
        // nothing was shown.
        return activity.getWindow().getDecorView().findViewById(20001);
    }

    @Test
    public void aSyncedTriggerCampaignShowsOnceItsEventsMeetTheConditionEvenIfTrackedBeforeThePathsLoad() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The standard test campaign with the trigger added.
        JSONObject campaign = InAppTestSupport.campaign("trg", "POP_UP", "POP_UP").put("trigger", new JSONObject(TRIGGER));
        InAppSyncManager sync = InstanceRegistry.getSyncManager(instance).syncManager;
        // Try-with-resources closes the server when the test ends, pass or fail.
        try (InAppServer server = new InAppServer(0).add(campaign)) {
            // Points the instance's requests at the local server.
            instance.initConfig.serverUrl = server.url();
            // the module syncs on the task thread, in turn with its app-open work (which then finds it synced)
            instance.taskHandler.submit(new TaskJob("TEST_SYNC", false,
                    () -> sync.sync(RuntimeEnvironment.getApplication(), c -> Unit.INSTANCE, c -> Unit.INSTANCE)));
            // One round waits for the TEST_SYNC job itself.
            InAppTestSupport.awaitQueuedWork(instance, 1);
            assertTrue(sync.isSynced());
            track("view_item", new AttributeBuilder());
            // A price of 20 does not meet greater_than 50, so nothing is shown.
            track("add_cart", new AttributeBuilder().add(20, "price"));
            assertNull(shown(instance, activity));

            // as at a start whose stored paths have not loaded yet: the event waits, and is evaluated once they load
            CampaignRepository.getCampaignState(instance).evaluatedTypes.clear();
            // A price of 80 meets the condition, but with the evaluated types cleared the event is
            // expected to wait.
            track("add_cart", new AttributeBuilder().add(80, "price"));
            assertNull(shown(instance, activity));
            // Initialisation loads the paths and evaluates the waiting event, which now completes
            // the trigger.
            CampaignRepository.getCampaignHandler(RuntimeEnvironment.getApplication(), instance).onSdkInitialised();
            assertNotNull(shown(instance, activity));
        }
    }
}
