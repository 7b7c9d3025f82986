package app.tasks2;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.ViewGroup;
import campaignprocessing.CampaignEvaluator;
import components.ActionHandler;
import coreutils.EventListener;
import inapp.InAppLauncher;
import inapp.InAppManager;
import inappmeta.InAppConfigState;
import inappmeta.InAppMeta;
import inappmeta.QueuedMeta;
import inappmeta.ViewMeta;
import inappmodels.CampaignPayload;
import initialisation.InitConfig;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import models.ActionData;
import models.EventData;
import model.InstanceMeta;
import model.SdkInstance;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import remoteconfig.RemoteConfig;
import triggers.TriggerPoint;

@RunWith(RobolectricTestRunner.class)
public class InAppJobsTest {
    private final SdkInstance instance = new SdkInstance(new InstanceMeta("INAPP_APP", false), new InitConfig("INAPP_APP"), new RemoteConfig());

    @After
    public void reset() {
        InAppLauncher.instance = null;
        InAppManager.currentActivityRef = null;
        InAppManager.inAppVisible = false;
    }

    @Test
    public void anEventTriggersTheCampaignsWaitingForIt() {
        CampaignEvaluator evaluator = new CampaignEvaluator();
        evaluator.addCampaign("ADD_TO_CART", "c1");
        TriggerPoint event = new TriggerPoint("ADD_TO_CART", new JSONObject());
        new TaskRunnable(evaluator, "ADD_TO_CART", event, 3).run();
        new TaskRunnable(evaluator, "CHECKOUT", event, 3).run();
        assertEquals(List.of("c1"), evaluator.triggered);
        assertSame(event, evaluator.triggerEvents.get(0));
    }

    @Test
    public void customActionsAndEventsReachTheAppListeners() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> received = new ArrayList<>();
        ActionData action = new ActionData("c2", Map.of("coupon", "SAVE10"));
        new TaskRunnable(new inapp.handler.ActionHandler(activity, instance), (listeners.ActionListener) received::add, action, 6).run();
        EventData event = new EventData("shown", "c2");
        new TaskRunnable((EventListener) received::add, event, new ActionHandler(instance), 28).run();
        assertEquals(List.of(action, event), received);
        // a listener that throws is logged, not passed on
        new TaskRunnable((EventListener) e -> {
            throw new IllegalStateException("app listener failed");
        }, event, new ActionHandler(instance), 28).run();
    }

    @Test
    public void aCampaignShowsOnTheCurrentActivityWhenItsContextHolds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InAppManager.currentActivityRef = new WeakReference(activity);
        ViewMeta meta = new ViewMeta(new CampaignPayload("c3", "Hello"), Set.of("home"));
        InAppLauncher launcher = new InAppLauncher(0);
        InAppLauncher.instance = launcher;
        ((InAppConfigState) launcher.configState).currentContext.add("home");
        new TaskRunnable(activity, instance, meta, 29).run();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals("c3", content.getChildAt(content.getChildCount() - 1).getTag());
        assertTrue(InAppManager.inAppVisible);
    }

    @Test
    public void outsideItsContextAQueuedCampaignWaitsAndAnyOtherFinishes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InAppLauncher launcher = new InAppLauncher(0);
        InAppLauncher.instance = launcher;
        QueuedMeta queued = new QueuedMeta("c4", Set.of("cart"));
        new TaskRunnable(activity, instance, queued, 29).run();
        assertEquals(List.of(queued), new ArrayList<>(launcher.pending));
        assertFalse(launcher.finished);
        InAppManager.inAppVisible = true;
        new TaskRunnable(activity, instance, new InAppMeta("c5", Set.of("cart")), 29).run();
        assertTrue(launcher.finished);
        assertFalse(InAppManager.inAppVisible);
    }
}
