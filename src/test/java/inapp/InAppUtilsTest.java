/*
 * Tests InAppUtils helpers: whether in-app can run (module status, contexts, orientation, text,
 * show limits), display and view measurement, image loading through Glide, delivery of
 * self-handled campaigns to the app as JSON, lifecycle events on the in-app event bus, and copying
 * campaign properties into event attributes. Campaign JSON comes from InAppTestSupport.campaign
 * and is parsed by CampaignParser into a Campaign and a payload. Where results are posted to the
 * main looper, the tests idle it before asserting.
 */
package inapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import core.campaign.Campaign;
import core.listener.SelfHandledCallback;
import core.model.CampaignType;
import core.model.Orientation;
import core.payload.InAppPayloadBase;
import core.selfhandled.CampaignResult;

import eventbus.InAppEventBus;
import eventmodels.CampaignEvent;
import eventtypes.InAppEventType;

import inapp.parser.CampaignParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import lifecycle.LifecycleEvent;

import model.SdkInstance;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import wrappers.CampaignWrapper;

@RunWith(RobolectricTestRunner.class)
public class InAppUtilsTest {
    /**
     * Robolectric's Application; the field is set afresh for each test since JUnit makes a new
     * test object per test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eligibilityFollowsContextsOrientationAndShowLimits() throws Exception {
        SdkInstance instance = InAppTestSupport.appInstance();
        assertTrue(InAppUtils.isInAppEnabled(context, instance));
        assertTrue(InAppUtils.isInAppAllowed(context, instance));
        // an app whose in-app the server blocked
        SdkInstance blocked = new SdkInstance(new model.InstanceMeta("BLOCKED", false), new initialisation.InitConfig("BLOCKED"), new remoteconfig.RemoteConfig());
        // Turns off the in-app module flag in this instance's remote config only, leaving the app
        // instance untouched.
        blocked.remoteConfig.moduleStatus.isInAppEnabled = false;
        assertFalse(InAppUtils.isInAppAllowed(context, blocked));
        // With a null third argument any context passes; otherwise the test expects a pass when
        // the two sets share "home" and a refusal when they share nothing.
        assertTrue(InAppUtils.isContextValid(instance, Collections.singleton("home"), null));
        assertTrue(InAppUtils.isContextValid(instance, Collections.singleton("home"), new HashSet<>(Arrays.asList("cart", "home"))));
        assertFalse(InAppUtils.isContextValid(instance, Collections.singleton("home"), Collections.singleton("cart")));
        // Android reports portrait as 1 and landscape as 2, so only 1 matches a portrait-only set.
        assertTrue(InAppUtils.isOrientationSupported(1, Collections.singleton(Orientation.PORTRAIT)));
        assertFalse(InAppUtils.isOrientationSupported(2, Collections.singleton(Orientation.PORTRAIT)));
        // Parsing ignores case: "portrait" and "LANDSCAPE" both map to their enum values.
        assertEquals(new HashSet<>(Arrays.asList(Orientation.PORTRAIT, Orientation.LANDSCAPE)),
                InAppUtils.parseOrientations(new JSONArray("[\"portrait\",\"LANDSCAPE\"]")));
        // The literal "undefined" and blank strings count as invalid text.
        assertFalse(InAppUtils.isValidText("undefined"));
        assertFalse(InAppUtils.isValidText("  "));
        assertTrue(InAppUtils.isValidText("ok"));

        JSONObject json = InAppTestSupport.campaign("e1", "POP_UP", "POP_UP");
        Campaign campaign = CampaignParser.campaignFromJson(json);
        InAppPayloadBase payload = CampaignParser.payloadFromJson(json);
        // The campaign JSON sets no dismiss timeout.
        assertFalse(InAppUtils.hasDismissTimeout(campaign));
        assertEquals(CampaignType.HTML, payload.campaignType);
        // TriggeredInAppTest looks the shown pop-up up by this same code.
        assertEquals(20001, InAppUtils.getCampaignCode(payload));
        assertTrue(InAppUtils.canShowCampaign(context, instance, campaign, payload));
        // max_times is 2: a third show is refused and recorded
        campaign.meta.config.state = new states.CampaignState(2, 0L);
        assertFalse(InAppUtils.canShowCampaign(context, instance, campaign, payload));
        // The refusal reason is stored under the campaign id.
        assertTrue(InstanceRegistry.getCoreManager(instance).getStatCodes("e1").contains("PRT_MAX_TIM_SWN"));
    }

    @Test
    public void screenInfoComesFromTheDisplayAndTheCurrentActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Makes the activity current so getUserInfo reports its class name as the screen.
        InAppManager.onActivityResumed(activity, true);
        SdkInstance instance = InAppTestSupport.appInstance();
        // Contexts set on the sync manager are the ones getUserInfo returns.
        InstanceRegistry.getSyncManager(instance).setContexts(Collections.singleton("home"));
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, InAppUtils.getDisplayInfo(context).deviceDimensions.width);
        assertEquals(context.getResources().getConfiguration().orientation, InAppUtils.getOrientation(context));
        View view = new View(activity);
        view.setMinimumWidth(120);
        // An unattached view measured with no size of its own takes its minimum width.
        assertEquals(120, InAppUtils.measureView(view).width);
        assertEquals(activity.getClass().getName(), InAppUtils.getUserInfo(instance).screenName);
        assertEquals(Collections.singleton("home"), InAppUtils.getUserInfo(instance).contexts);
    }

    @Test
    public void imagesLoadThroughGlide() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(InAppUtils.isGlideAvailable());
        ImageView imageView = new ImageView(activity);
        // Glide waits for the view's size; a view that is never laid out needs one from its params
        imageView.setLayoutParams(new ViewGroup.LayoutParams(4, 4));
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        InAppUtils.loadImageInternal(activity, bitmap, InAppTestSupport.appInstance(), false, 0f, imageView);
        // Glide decodes on its own threads and sets the image on the main looper
        for (int i = 0; i < 200 && imageView.getDrawable() == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(imageView.getDrawable() != null);
    }

    @Test
    public void selfHandledCampaignsReachTheAppAsJsonAndShownEventsReachTheBus() throws Exception {
        SdkInstance instance = InAppTestSupport.appInstance();
        // The SELF_HANDLED template makes the app, not the SDK, render this campaign.
        JSONObject json = InAppTestSupport.campaign("s1", "POP_UP", "SELF_HANDLED");
        List<String> replies = new ArrayList<>();
        // The callback only collects the JSON string it is given, so the reply can be parsed
        // below.
        InAppUtils.handleSelfHandledCampaigns(instance, Collections.singletonList(CampaignParser.payloadFromJson(json)),
                Collections.singletonList(CampaignParser.campaignFromJson(json)), new SelfHandledCallback(replies::add));
        // The reply is delivered through the main looper.
        ShadowLooper.idleMainLooper();
        JSONObject reply = new JSONObject(replies.get(0));
        assertEquals(instance.instanceMeta.appId, reply.getJSONObject("accountMeta").getString("appId"));
        JSONObject campaign = reply.getJSONArray("campaigns").getJSONObject(0);
        assertEquals("s1", campaign.getJSONObject("campaignData").getString("campaignId"));
        // The context object carries the payload's extras, here screen set to home.
        assertEquals("home", campaign.getJSONObject("campaignData").getJSONObject("context").getString("screen"));

        List<CampaignResult> data = new ArrayList<>();
        // With null data the callback still runs and receives null.
        InAppUtils.handleCampaignSuccess(instance, null, null, data::add);
        ShadowLooper.idleMainLooper();
        assertNull(data.get(0));

        List<CampaignEvent> events = new ArrayList<>();
        coreutils.EventListener listener = event -> events.add((CampaignEvent) event);
        // The listener is registered under the instance's app id, matching the account meta in the
        // wrapper.
        InAppEventBus.register(instance.instanceMeta.appId, listener);
        CampaignWrapper wrapper = new CampaignWrapper(core.utils.NotificationUtils.getAccountMeta(instance), new core.action.ActionPayload(null, "c1", "n1"));
        // SHOWN is expected to reach the bus as INAPP_SHOWN and DISMISS as INAPP_CLOSED, in that
        // order.
        new InAppActionLambda(LifecycleEvent.SHOWN, new events.CampaignEventNotifier(), wrapper).invoke();
        new InAppActionLambda(LifecycleEvent.DISMISS, new events.CampaignEventNotifier(), wrapper).invoke();
        // Unregistered before the assertions so events from later tests cannot reach this list.
        InAppEventBus.unregister(listener);
        assertEquals(InAppEventType.INAPP_SHOWN, events.get(0).type);
        assertEquals(InAppEventType.INAPP_CLOSED, events.get(1).type);
    }

    @Test
    public void campaignPropertiesGoIntoEventAttributes() {
        common.AttributeBuilder attributes = new common.AttributeBuilder();
        // The extras map is spread into the same attributes as the id and name, one entry per key.
        InAppUtils.addCampaignProperties(attributes, "c9", "Promo",
                new core.selfhandled.CampaignExtras(Collections.singletonMap("tier", (Object) "gold")));
        assertEquals("c9", attributes.attributes.get("campaign_id"));
        assertEquals("Promo", attributes.attributes.get("campaign_name"));
        assertEquals("gold", attributes.attributes.get("tier"));
    }
}
