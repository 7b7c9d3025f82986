/*
 * Robolectric tests of the in-app display job, run with an activity, an SDK instance and a meta
 * object. A ViewMeta is drawn on the current activity when the launcher's current context contains
 * one of its contexts, and showing it again keeps only one pending auto-dismiss; a QueuedMeta
 * outside its context is put in the launcher's pending queue, and any other meta outside it
 * finishes the launcher and clears the visible flag.
 */
package app.tasks2;

import static org.junit.Assert.*;

import android.app.Activity;
import app.messaging.InAppFileManager;
import inapp.InAppLauncher;
import inapp.InAppManager;
import inapp.InAppTestSupport;
import inapp.InstanceRegistry;
import inapp.parser.CampaignParser;
import inappmeta.InAppConfigState;
import inappmeta.InAppMeta;
import inappmeta.QueuedMeta;
import inappmeta.ViewMeta;
import initialisation.InitConfig;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import model.InstanceMeta;
import model.SdkInstance;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import remoteconfig.RemoteConfig;

@RunWith(RobolectricTestRunner.class)
public class InAppJobsTest {
    /**
     * JUnit builds a new test object for each test, so each test gets its own instance.
     */
    private final SdkInstance instance = new SdkInstance(new InstanceMeta("INAPP_APP", false), new InitConfig("INAPP_APP"), new RemoteConfig());

    /**
     * Clears the launcher, the current activity and the visible flag, all static, so one test's
     * display state does not reach the next.
     */
    @After
    public void reset() {
        InAppLauncher.instance = null;
        InAppManager.currentActivityRef = null;
        InAppManager.inAppVisible = false;
    }

    @Test
    public void aCampaignShowsOnTheCurrentActivityWhenItsContextHolds() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Registers the activity with the manager as resumed so the job has a current activity to
        // draw on.
        InAppManager.onActivityResumed(activity, true);
        JSONObject json = InAppTestSupport.campaign("c3", "POP_UP", "POP_UP");
        // A dismiss interval gives the campaign an auto-dismiss task, which the second showing
        // below must replace.
        json.getJSONObject("payload").put("dismiss_interval", 5);
        // The campaign's HTML is saved under its id so the view has content to load.
        new InAppFileManager(activity, instance).saveHtml("c3", "<html><body>hello</body></html>");
        ViewMeta meta = new ViewMeta(CampaignParser.payloadFromJson(json), Set.of("home"));
        InAppLauncher launcher = new InAppLauncher(0);
        InAppLauncher.instance = launcher;
        ((InAppConfigState) launcher.configState).currentContext.add("home");
        new TaskRunnable(activity, instance, meta, 29).run();
        ShadowLooper.idleMainLooper();
        // The shown campaign's view, with id 20001, is in the activity's decor view.
        assertNotNull(activity.getWindow().getDecorView().findViewById(20001));
        assertTrue(InAppManager.inAppVisible);
        // shown again (a configuration change): the first showing's pending auto-dismiss is cancelled
        new TaskRunnable(activity, instance, meta, 29).run();
        ShadowLooper.idleMainLooper();
        // Pending dismiss tasks are grouped by activity class name; after two showings the set
        // holds only one.
        Map dismissTasks = (Map) InstanceRegistry.getSyncManager(instance).messagingHandler.secondary;
        assertEquals(1, ((Set) dismissTasks.get(Activity.class.getName())).size());
    }

    @Test
    public void outsideItsContextAQueuedCampaignWaitsAndAnyOtherFinishes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InAppLauncher launcher = new InAppLauncher(0);
        InAppLauncher.instance = launcher;
        QueuedMeta queued = new QueuedMeta("c4", Set.of("cart"));
        // "cart" is not in the launcher's context, so the queued meta goes to the pending queue
        // and the launcher keeps running.
        new TaskRunnable(activity, instance, queued, 29).run();
        assertEquals(List.of(queued), new ArrayList<>(launcher.pending));
        assertFalse(launcher.finished);
        InAppManager.inAppVisible = true;
        // A plain InAppMeta outside its context is not queued: it finishes the launcher and clears
        // the visible flag.
        new TaskRunnable(activity, instance, new InAppMeta("c5", Set.of("cart")), 29).run();
        assertTrue(launcher.finished);
        assertFalse(InAppManager.inAppVisible);
    }
}
