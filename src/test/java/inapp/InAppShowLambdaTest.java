/*
 * Tests InAppShowLambda, which attaches a campaign's view to the activity's window or refuses it
 * and records a stat code for the campaign id, and InAppActionLambda's dismiss path. A POP_UP
 * payload is blocking: while one is visible a second is refused. A NON_INTRUSIVE payload is a
 * nudge: it is refused when its position on the screen is already taken or when the screen already
 * holds three nudges. The setup marks the activity as resumed, takes the app instance's messaging
 * handler and clears the static visibility flag and nudge map left by earlier tests.
 */
package inapp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import app.messaging.AppMessagingHandler;

import core.payload.InAppPayloadBase;

import inapp.nudge.NudgePosition;
import inapp.parser.CampaignParser;

import model.SdkInstance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import util.Helpers;

@RunWith(RobolectricTestRunner.class)
public class InAppShowLambdaTest {
    private Activity activity;
    private SdkInstance instance;
    private AppMessagingHandler handler;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Tells InAppManager directly that the activity resumed, so it is current without waiting
        // on the lifecycle callbacks.
        InAppManager.onActivityResumed(activity, true);
        instance = InAppTestSupport.appInstance();
        handler = InstanceRegistry.getSyncManager(instance).messagingHandler;
        // Static state; reset so a pop-up or nudge from another test does not block the shows
        // below.
        InAppManager.setInAppVisible(false);
        InAppManager.visibleNudges.clear();
    }

    private InAppPayloadBase payload(String id, String displayType) throws Exception {
        // Only the display type varies; every payload from InAppTestSupport.campaign asks for
        // position TOP and view_id 30001.
        return CampaignParser.payloadFromJson(InAppTestSupport.campaign(id, displayType, "POP_UP"));
    }

    @Test
    public void showsTheViewOnTheScreenAndRefusesASecondBlockingCampaign() throws Exception {
        View view = new View(activity);
        new InAppShowLambda(handler, payload("p1", "POP_UP"), false, activity, view).invoke();
        // The view is added straight to the window's decor view.
        assertSame(activity.getWindow().getDecorView(), view.getParent());
        assertTrue(InAppManager.inAppVisible);

        View second = new View(activity);
        new InAppShowLambda(handler, payload("p2", "POP_UP"), false, activity, second).invoke();
        // Refused because p1 is still visible, and the reason is recorded under p2.
        assertNull(second.getParent());
        assertTrue(InstanceRegistry.getCoreManager(instance).getStatCodes("p2").contains("IMP_ANTR_CMP_VISB"));
    }

    @Test
    public void nudgesAreRefusedOnATakenPositionAndAboveTheScreenLimit() throws Exception {
        String screen = activity.getClass().getName();
        View first = new View(activity);
        new InAppShowLambda(handler, payload("n1", "NON_INTRUSIVE"), false, activity, first).invoke();
        assertTrue(InAppManager.isNudgeVisible(NudgePosition.TOP, screen));
        // A nudge does not set the blocking flag, so pop-ups can still be shown over it.
        assertFalse(InAppManager.inAppVisible);

        // Also asks for TOP, which n1 holds, so it is refused as position unavailable.
        new InAppShowLambda(handler, payload("n2", "NON_INTRUSIVE"), false, activity, new View(activity)).invoke();
        assertTrue(InstanceRegistry.getCoreManager(instance).getStatCodes("n2").contains("IMP_NUDGE_PSTN_UNAVL"));

        // Replaces the screen's set with three positions other than TOP, so n3's refusal comes
        // from the count limit and not from its position.
        InAppManager.visibleNudges.put(screen, new java.util.HashSet<>(java.util.Arrays.asList(
                NudgePosition.BOTTOM, NudgePosition.BOTTOM_LEFT, NudgePosition.BOTTOM_RIGHT)));
        new InAppShowLambda(handler, payload("n3", "NON_INTRUSIVE"), false, activity, new View(activity)).invoke();
        assertTrue(InstanceRegistry.getCoreManager(instance).getStatCodes("n3").contains("IMP_NUDGE_SCR_MAX_SHW_LMT"));
    }

    @Test
    public void dismissActionRemovesTheNudgeAndFreesItsPosition() throws Exception {
        InAppPayloadBase nudge = payload("n4", "NON_INTRUSIVE");
        View view = new View(activity);
        // Set to the view_id that InAppTestSupport.campaign writes into every payload.
        view.setId(30001);
        new InAppShowLambda(handler, nudge, false, activity, view).invoke();
        assertTrue(InAppManager.isNudgeVisible(NudgePosition.TOP, activity.getClass().getName()));

        // The dismiss action must both detach the view and free TOP for this screen.
        new InAppActionLambda(Helpers.toCampaignMeta(nudge, instance), handler, activity).invoke();
        assertNull(view.getParent());
        assertFalse(InAppManager.isNudgeVisible(NudgePosition.TOP, activity.getClass().getName()));
    }
}
