/*
 * End-to-end tests of notification clicks. A payload is handed to MessagingService, the posted
 * notification's pending intent is sent, and the PushTracker activity it starts is built so its
 * tracking runs. Data points stored in the instance's repository are then searched by event name
 * to check what was recorded. The cases cover switching push tracking through ComplianceHelper,
 * the delivered data point, and a navigate action's deep link.
 */
package pushbase.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.core.ops.PushModuleProvider;
import app.core.ops.SdkActionRunnable;

import firebase.MessagingService;

import inapp.InAppTestSupport;
import inapp.parser.ComplianceHelper;

import java.util.Map;

import model.SdkInstance;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import push.helper.PushHelperTest;

/** Pushes handed to the messaging service, their notifications clicked as a user would. */
@RunWith(RobolectricTestRunner.class)
public class PushTrackerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Notification show(Map<String, String> push) throws Exception {
        // Grants the permission and clears earlier notifications, so the single posted one belongs
        // to this payload; fails if the count is not exactly one.
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        manager.cancelAll();
        Robolectric.setupService(MessagingService.class).onMessageReceived(push);
        assertEquals(1, PushHelperTest.awaitNotifications(manager, 1));
        return shadowOf(manager).getAllNotifications().get(0);
    }

    /** Sends the click, runs the tracker it starts, and gives what the tracker opened. */
    private Intent click(SdkInstance instance, PendingIntent intent) throws Exception {
        // Sending the pending intent only records the started activity, so the tracker is built
        // from that recorded intent. The wait then covers two queued jobs on the instance's task
        // handler.
        intent.send();
        Robolectric.buildActivity(PushTracker.class, shadowOf(app).getNextStartedActivity()).create();
        InAppTestSupport.awaitQueuedWork(instance, 2);
        // Whatever the tracker itself started, or null if it opened nothing.
        return shadowOf(app).getNextStartedActivity();
    }

    private JSONObject dataPoint(SdkInstance instance, String name) throws Exception {
        JSONArray points = PushModuleProvider.getRepository(app, instance).getDataPoints();
        for (int i = 0; i < points.length(); i++) {
            // Each stored point keeps its event as a JSON string under data, which is parsed to
            // read the name.
            JSONObject point = new JSONObject(points.getJSONObject(i).getString("data"));
            if (name.equals(point.optString("name"))) {
                return point;
            }
        }
        // Null when no point has the name, which the tracking-off assertion relies on.
        return null;
    }

    @Test
    public void aClickIsTrackedOnlyWhilePushTrackingIsOn() throws Exception {
        SdkInstance instance = PushHelperTest.register("TRACK_SWITCH");
        ComplianceHelper compliance = new ComplianceHelper(instance);
        // After the run with 3, a click leaves no click data point; after the later run with 1, it
        // does.
        new SdkActionRunnable(app, compliance, 3).run();
        click(instance, show(PushHelperTest.payload("TRACK_SWITCH", "off")).contentIntent);
        assertEquals(null, dataPoint(instance, "NOTIFICATION_CLICKED_MOE"));

        new SdkActionRunnable(app, compliance, 1).run();
        click(instance, show(PushHelperTest.payload("TRACK_SWITCH", "on")).contentIntent);
        assertEquals("on", dataPoint(instance, "NOTIFICATION_CLICKED_MOE").getJSONObject("attrs").getString("gcm_campaign_id"));
    }

    @Test
    public void aDeliveredPushIsADataPointLikeATrackedEvent() throws Exception {
        SdkInstance instance = PushHelperTest.register("DELIVERED");
        click(instance, show(PushHelperTest.payload("DELIVERED", "c7DTSDKx")).contentIntent);
        JSONObject delivered = dataPoint(instance, "NOTIFICATION_DELIVERED");
        // The payload's campaign id c7DTSDKx is expected to be recorded as c7 in the delivered
        // point.
        assertEquals("c7", delivered.getJSONObject("attrs").getString("gcm_campaign_id"));
        JSONObject clicked = dataPoint(instance, "NOTIFICATION_CLICKED_MOE");
        // The delivered point is expected to have as many keys as a click point, but no event key.
        assertEquals(clicked.length(), delivered.length());
        assertFalse(delivered.has("event"));
    }

    @Test
    public void aNavigateActionOpensItsDeepLinkWithThePairsAsItsQuery() throws Exception {
        SdkInstance instance = PushHelperTest.register("NAVIGATE");
        Map<String, String> push = PushHelperTest.payload("NAVIGATE", "deal");
        // kvPairs are expected to be appended to the deep link value as its query, giving
        // ?code=X1.
        push.put("actions", "[{\"id\":\"a1\",\"title\":\"Get it\",\"name\":\"navigate\",\"type\":\"deepLink\","
                + "\"value\":\"kfcapp://deal\",\"kvPairs\":{\"code\":\"X1\"}}]");
        Intent opened = click(instance, show(push).actions[0].actionIntent);
        assertEquals(Uri.parse("kfcapp://deal?code=X1"), opened.getData());
    }
}
