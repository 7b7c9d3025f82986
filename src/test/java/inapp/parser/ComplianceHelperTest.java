/*
 * Tests ComplianceHelper: disabling the SDK removes the in-app on screen, turns off push and
 * tracking, and a push that arrives afterwards is neither shown nor stored as a data point;
 * enabling turns both flags back on. The in-app and disable work runs on other threads, so the
 * test polls for its effects and waits on the instance's task queue before asserting.
 */
package inapp.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import app.core.ops.PushModuleProvider;

import helpers.TestInAppHelper;

import inapp.InAppManager;
import inapp.InAppTestSupport;
import inapp.InstanceRegistry;

import java.util.Map;

import model.SdkInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import push.helper.PushHandler;

@RunWith(RobolectricTestRunner.class)
public class ComplianceHelperTest {
    @Test
    public void disablingTheSdkStopsPushAndRemovesTheShownInApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkInstance instance = InAppTestSupport.appInstance();
        Robolectric.buildActivity(Activity.class).setup();
        // the in-app module takes up the activity as it starts
        for (int i = 0; i < 600 && InAppManager.getCurrentActivityOrNull() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Shows a NON_INTRUSIVE test campaign directly, with no sync or trigger.
        new TestInAppHelper(app, "on-screen", instance).showTestInApp(
                CampaignParser.payloadFromJson(InAppTestSupport.campaign("on-screen", "NON_INTRUSIVE", "POP_UP")));
        ShadowLooper.idleMainLooper();
        // Keeps the live map, so the loop below sees entries removed by the disable work.
        Map<?, ?> shown = InstanceRegistry.getSessionState(instance).visibleInAppMap;
        assertFalse(shown.isEmpty());

        new ComplianceHelper(instance).disableSdk(app);
        // on the task thread, after the start's work
        for (int i = 0; i < 600 && !shown.isEmpty(); i++) {
            // Gives up after about 30 seconds; the assertion below then reports the failure.
            Thread.sleep(50);
        }
        assertTrue(shown.isEmpty());
        assertFalse(PushModuleProvider.stateFor(instance).config.isEnabled);
        assertFalse(PushModuleProvider.stateFor(instance).config.isTrackingEnabled);
        // a push that comes now is neither shown nor tracked
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        Bundle push = new Bundle();
        // Tagged with this instance's app id so the message is routed to it.
        push.putString("moe_app_id", instance.instanceMeta.appId);
        push.putString("gcm_campaign_id", "while-off");
        push.putString("title", "Hello");
        push.putString("message", "An offer");
        PushHandler.controllerFor(instance).onMessageReceived(app, push);
        // One round lets the message's queued handling finish before counting.
        InAppTestSupport.awaitQueuedWork(instance, 1);
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
        // Tracking is off, so no data point is stored for the push.
        assertEquals(0, PushModuleProvider.getRepository(app, instance).getDataPoints().length());

        new ComplianceHelper(instance).enableSdk(app);
        // Waits for the enable work on the task thread before checking the flags.
        InAppTestSupport.awaitQueuedWork(instance, 1);
        assertTrue(PushModuleProvider.stateFor(instance).config.isEnabled);
        assertTrue(PushModuleProvider.stateFor(instance).config.isTrackingEnabled);
    }
}
