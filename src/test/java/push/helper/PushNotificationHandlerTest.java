/*
 * Tests PushNotificationHandler.showNotification, which turns a payload Bundle into a posted
 * notification and a stored campaign row. Payload maps from PushHelperTest are copied into Bundles
 * of strings. stored() queries the CAMPAIGNLIST table of the instance's local repository to tell
 * whether a campaign was saved. The cases cover the built notification's content, duplicate and
 * renotify handling, rejected payloads, and replacement of the previous campaign's notification.
 */
package push.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import common.WhereClause;

import database.QueryParams;

import general.LocalRepository;

import java.util.Map;

import model.SdkInstance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationHandlerTest {
    private Application context;
    private NotificationManager manager;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(context).grantPermissions("android.permission.POST_NOTIFICATIONS");
    }

    private static Bundle bundle(Map<String, String> map) {
        // Copies every entry as a string extra. Non-string flags such as moe_re_notify are put on
        // the returned Bundle afterwards by the caller.
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }

    private static boolean stored(LocalRepository repository, String campaignId) {
        // True when at least one CAMPAIGNLIST row has this campaign_id. The cursor is closed by
        // try-with-resources even when the query throws.
        try (Cursor cursor = repository.dbAdapter.database.query("CAMPAIGNLIST", new QueryParams(new String[]{"campaign_id"},
                new WhereClause("campaign_id = ?", 1, new String[]{campaignId}), null, 0, 0))) {
            return cursor.moveToFirst();
        }
    }

    @Test
    public void showBuildsPostsAndStoresTheCampaignOnce() {
        SdkInstance instance = PushHelperTest.register("SHOW1");
        Map<String, String> map = PushHelperTest.payload("SHOW1", "s1");
        map.put("summary", "Today only");
        // Two actions, so the built notification is expected to carry exactly two action buttons.
        map.put("actions", "[{\"id\":\"a1\",\"title\":\"Copy\",\"name\":\"copy\",\"value\":\"C0D3\"},"
                + "{\"id\":\"a2\",\"title\":\"Later\",\"name\":\"remindLater\"}]");
        PushNotificationHandler handler = PushHandler.getInstance(instance).notificationHandler;
        handler.showNotification(context, bundle(map));

        Notification notification = shadowOf(manager).getNotification("push_s1", 17987);
        assertNotNull(notification);
        assertEquals("Hello", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("A new offer", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Today only", notification.extras.getCharSequence(Notification.EXTRA_SUB_TEXT).toString());
        assertEquals("moe_default_channel", notification.getChannelId());
        assertEquals(2, notification.actions.length);
        assertNotNull(notification.deleteIntent);
        // The content intent is expected to open PushTracker, which records the click.
        assertEquals(pushbase.activities.PushTracker.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        LocalRepository repository = PushHandler.repositoryFor(context, instance).localRepository;
        // Posting also saves the campaign row and remembers s1 as the last shown campaign.
        assertTrue(stored(repository, "s1"));
        assertEquals("s1", repository.getLastShownCampaignId());

        // the same campaign again is a duplicate and is not posted
        manager.cancelAll();
        // The list was cleared just before, so a null lookup here can only mean this second call
        // posted nothing.
        handler.showNotification(context, bundle(map));
        assertNull(shadowOf(manager).getNotification("push_s1", 17987));
        // unless it is a renotify
        Bundle renotify = bundle(map);
        // With moe_re_notify set, the same campaign id is posted again despite being stored.
        renotify.putBoolean("moe_re_notify", true);
        handler.showNotification(context, renotify);
        assertNotNull(shadowOf(manager).getNotification("push_s1", 17987));
    }

    @Test
    public void rejectedPayloadsAreNotShown() {
        SdkInstance instance = PushHelperTest.register("SHOW2");
        PushNotificationHandler handler = PushHandler.getInstance(instance).notificationHandler;
        // Four payloads follow, each expected to be rejected: a silent-notification type, one with
        // no title, one whose app id carries _DEBUG while SHOW2 was registered as live, and one
        // sent after the permission is denied.
        Map<String, String> silent = PushHelperTest.payload("SHOW2", "s2");
        silent.put("notification_type", "gcm_silentNotification");
        handler.showNotification(context, bundle(silent));
        Map<String, String> noTitle = PushHelperTest.payload("SHOW2", "s3");
        noTitle.remove("title");
        handler.showNotification(context, bundle(noTitle));
        // a live payload for a test-environment instance
        handler.showNotification(context, bundle(PushHelperTest.payload("SHOW2_DEBUG", "s4")));
        shadowOf(context).denyPermissions("android.permission.POST_NOTIFICATIONS");
        handler.showNotification(context, bundle(PushHelperTest.payload("SHOW2", "s5")));
        assertEquals(0, shadowOf(manager).size());
        // A payload without a title is not stored as a campaign either.
        assertFalse(stored(PushHandler.repositoryFor(context, instance).localRepository, "s3"));
    }

    @Test
    public void newCampaignRemovesTheStaleNotificationAndAlertsAreNotPosted() {
        SdkInstance instance = PushHelperTest.register("SHOW3");
        PushNotificationHandler handler = PushHandler.getInstance(instance).notificationHandler;
        handler.showNotification(context, bundle(PushHelperTest.payload("SHOW3", "old")));
        // Showing new is expected to cancel the notification that was posted for old.
        handler.showNotification(context, bundle(PushHelperTest.payload("SHOW3", "new")));
        assertNull(shadowOf(manager).getNotification("push_old", 17987));
        assertNotNull(shadowOf(manager).getNotification("push_new", 17987));
        Map<String, String> alert = PushHelperTest.payload("SHOW3", "alert");
        // A show_as_alert payload is not posted, and per the last assertion it does not replace
        // new as the last shown campaign.
        alert.put("show_as_alert", "true");
        handler.showNotification(context, bundle(alert));
        assertNull(shadowOf(manager).getNotification("push_alert", 17987));
        assertEquals("new", PushHandler.repositoryFor(context, instance).localRepository.getLastShownCampaignId());
    }
}
