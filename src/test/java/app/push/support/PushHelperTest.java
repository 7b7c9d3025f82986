/*
 * Exercises the static PushHelper entry points on Robolectric against the push repository that
 * PushModuleProvider hands out per SdkInstance. Notification received and clicked events,
 * permission state and payload attributes are checked through the data points written to that
 * repository. Because those points may appear after the call returns, the tests poll for them
 * through lastDataPoint. Other tests check the advertising id read from secure settings and the
 * in-app listener registered with CampaignRepository. The last tests pin down small helpers: block
 * doubling, colour checks and mixing, database wrapper caching, pair conversion and a range check.
 */
package app.push.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.provider.Settings;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import org.robolectric.RuntimeEnvironment;

import app.core.ops.PushModuleProvider;
import app.core.ops.SdkInstanceRegistry;

import common.AttributeBuilder;

import core.ads.AdvertisingInfo;

import db.ReferenceHolder;

import inapp.CampaignEvaluationListener;

import initialisation.InitConfig;

import java.util.Map;

import model.InstanceMeta;
import model.SdkInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import remoteconfig.RemoteConfig;

import trigger.evaluator.CampaignRepository;
import trigger.model.CampaignType;

/** Push statistics, permission state, advertising id and listener registration, and the library helper roles. */
@RunWith(RobolectricTestRunner.class)
public class PushHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds an SdkInstance for the given app id with default init and remote config.
     */
    private static SdkInstance instance(String appId) {
        return new SdkInstance(new InstanceMeta(appId, true), new InitConfig(appId), new RemoteConfig());
    }

    /**
     * Minimal push payload: the app id under moe_app_id and the campaign id under gcm_campaign_id.
     */
    private static Bundle payload(String campaignId) {
        Bundle bundle = new Bundle();
        bundle.putString("moe_app_id", "PUSH");
        bundle.putString("gcm_campaign_id", campaignId);
        return bundle;
    }

    /**
     * Polls the repository up to 100 times, 20 ms apart (about two seconds). It returns the "data"
     * field of the newest point, or the whole point as text if it has none, and an empty string if
     * no point shows up.
     */
    private String lastDataPoint(SdkInstance sdk) throws Exception {
        for (int i = 0; i < 100; i++) {
            org.json.JSONArray points = PushModuleProvider.getRepository(context, sdk).getDataPoints();
            if (points.length() > 0) {
                org.json.JSONObject point = points.getJSONObject(points.length() - 1);
                return point.optString("data", point.toString());
            }
            Thread.sleep(20);
        }
        return "";
    }

    @Test
    public void receivedAndClickedNotificationsAreTrackedWithTheTrimmedCampaignId() throws Exception {
        SdkInstance sdk = instance("PUSH");
        SdkInstanceRegistry.addInstance(sdk);
        Bundle received = payload("abc123DTSDKx");
        received.putString("moe_template_meta", "{\"templateName\":\"t\",\"cardId\":-1,\"widgetId\":2}");
        // The campaign id is cut before "DTSDK", so "abc123DTSDKx" becomes "abc123", and the
        // trimmed value is written back into the bundle.
        PushHelper.onNotificationReceived(context, sdk, received, true);
        assertEquals("abc123", received.getString("gcm_campaign_id"));
        String point = lastDataPoint(sdk);
        // From the template meta, widgetId 2 is tracked, while cardId -1 leaves card_id out of the
        // point.
        assertTrue(point, point.contains("NOTIFICATION_RECEIVED_MOE") && point.contains("\"widget_id\":2")
                && point.contains("moe_direct_posting") && !point.contains("card_id"));

        // Clearing the stored points lets the next lookup see only the click event.
        PushModuleProvider.getRepository(context, sdk).clearData();
        Bundle clicked = payload("c9");
        clicked.putString("moe_action_id", "a1");
        // The moe_action_id value is tracked as gcm_action_id on the click event.
        PushHelper.onNotificationClicked(context, clicked, sdk);
        point = lastDataPoint(sdk);
        assertTrue(point, point.contains("NOTIFICATION_CLICKED_MOE") && point.contains("\"gcm_action_id\":\"a1\""));
    }

    @Test
    public void payloadAttributesKeepWhatWasAddedBeforeABadEntry() {
        Bundle bundle = payload("c");
        // The string "TRUE" is stored as Boolean true, and values in the moe_cid_attr JSON are
        // stored as strings, so 5 becomes "5".
        bundle.putString("from_appOpen", "TRUE");
        bundle.putString("moe_cid_attr", "{\"n\":5,\"s\":\"x\"}");
        AttributeBuilder builder = new AttributeBuilder();
        PushHelper.addPayloadAttributes(bundle, builder, instance("A"));
        assertEquals(true, builder.attributes.get("from_appOpen"));
        assertEquals("5", builder.attributes.get("n"));

        // With unreadable moe_cid_attr JSON, from_appOpen, added earlier, stays in the builder,
        // and none of the cid entries are added.
        bundle.putString("moe_cid_attr", "{broken");
        AttributeBuilder partial = new AttributeBuilder();
        PushHelper.addPayloadAttributes(bundle, partial, instance("A"));
        assertEquals(true, partial.attributes.get("from_appOpen"));
        assertFalse(partial.attributes.containsKey("n"));
    }

    @Test
    public void permissionStateAdvertisingIdAndListenerRegistration() throws Exception {
        SdkInstance sdk = instance("PERM");
        // Tracking the permission state records when it was tracked and writes a moe_push_opted
        // data point.
        PushHelper.trackPermissionState(context, sdk, false, 0);
        assertTrue(PushModuleProvider.getRepository(context, sdk).localRepository.storage
                .getLong("notification_permission_tracked_time", 0) > 0);
        assertTrue(lastDataPoint(sdk).contains("moe_push_opted"));

        // With no advertising_id in secure settings there is no info; once set, the id and the
        // limit-ad-tracking flag are read back.
        assertNull(PushHelper.getAdvertisingInfo(context));
        Settings.Secure.putString(context.getContentResolver(), "advertising_id", "ad-1");
        Settings.Secure.putInt(context.getContentResolver(), "limit_ad_tracking", 1);
        AdvertisingInfo info = PushHelper.getAdvertisingInfo(context);
        assertEquals("ad-1", info.id);
        assertEquals(1, info.limitAdTrackingEnabled);

        CampaignEvaluationListener listener = new CampaignEvaluationListener() {
            public void onCampaignEvaluationSuccess(Map campaigns) {
            }

            public void onCampaignEvaluationFailed(Map failures) {
            }
        };
        PushHelper.registerCampaignListener(sdk, listener);
        // The listener is stored under the IN_APP campaign type in that instance's campaign state.
        assertSame(listener, CampaignRepository.getCampaignState(sdk).listeners.get(CampaignType.IN_APP).listener);
    }

    @Test
    public void libraryHelperRoles() {
        // A 16-byte block with only its top bit set doubles to all zeros except 0x87 in the last
        // byte, as the expected array shows.
        byte[] block = new byte[16];
        block[0] = (byte) 0x80;
        byte[] expected = new byte[16];
        expected[15] = (byte) 0x87;
        assertArrayEquals(expected, PushHelper.doubleBlock(block));

        // White counts as light and mid grey 0x80 does not.
        assertTrue(PushHelper.isLightColor(0xFFFFFFFF));
        assertFalse(PushHelper.isLightColor(0xFF808080));
        // Mixing black and white at 0.5 keeps alpha at 0xFF and gives a red channel of about 128,
        // allowing for rounding of 1.
        int mixed = PushHelper.withAlpha(0.5f, 0xFF000000, 0xFFFFFFFF);
        assertEquals(0xFF, mixed >>> 24);
        assertEquals(128, (mixed >> 16) & 0xFF, 1);

        SQLiteDatabase first = SQLiteDatabase.create(null);
        ReferenceHolder holder = new ReferenceHolder(null);
        // The same SQLiteDatabase gets back the wrapper cached in the holder; a different database
        // gets a new wrapper.
        FrameworkSQLiteDatabase wrapper = PushHelper.getOrCreateDatabase(holder, first);
        assertSame(wrapper, PushHelper.getOrCreateDatabase(holder, first));
        assertNotSame(wrapper, PushHelper.getOrCreateDatabase(holder, SQLiteDatabase.create(null)));

        // The test environment has no emoji font provider, so the lookup gives null.
        assertNull(PushHelper.findEmojiFontProvider(context));
        assertEquals(new kotlin.Pair<>("a", 1), PushHelper.convertPair(new androidx.core.util.Pair<>("a", 1)));
        // Index 7 is mapped to 0.
        assertEquals(0, PushHelper.remapIndex(7));
    }

    @Test(expected = IndexOutOfBoundsException.class)
    public void rangeBeyondTheSizeIsRefused() {
        // An end of 6 exceeds a size of 5, so the range is refused.
        PushHelper.checkRange(3, 6, 5);
    }
}
