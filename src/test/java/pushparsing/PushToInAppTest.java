/*
 * Checks that a push carrying moe_inapp_cid makes the SDK fetch that in-app campaign from a local
 * InAppServer and show it on the resumed activity. The server address is set in
 * initConfig.serverUrl before the push arrives. The test then polls for the shown view and checks
 * the HTML loaded into its WebView.
 */
package pushparsing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import firebase.MessagingService;

import inapp.InAppTestSupport;

import java.util.HashMap;
import java.util.Map;

import model.SdkInstance;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.InAppServer;

@RunWith(RobolectricTestRunner.class)
public class PushToInAppTest {
    @Test
    public void aPushWithAnInAppCampaignIdShowsThatCampaign() throws Exception {
        SdkInstance instance = InAppTestSupport.appInstance();
        // A resumed activity gives the pop-up a window whose decor view can be searched.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JSONObject campaign = InAppTestSupport.campaign("push-inapp", "POP_UP", "POP_UP");
        campaign.getJSONObject("payload").put("html", "<p>pushed</p>");
        // The server is closed by try-with-resources when the test ends or fails.
        try (InAppServer server = new InAppServer(0).add(campaign)) {
            instance.initConfig.serverUrl = server.url();
            Map<String, String> push = new HashMap<>();
            push.put("moe_app_id", instance.instanceMeta.appId);
            push.put("moe_inapp_cid", "push-inapp");
            Robolectric.setupService(MessagingService.class).onMessageReceived(push);
            // the fetch waits on the task thread for the start's work
            View shown = null;
            // Up to 600 polls at 50 ms, idling the main looper each round so the view can be
            // added; the view is looked up by id 20001.
            for (int i = 0; i < 600 && shown == null; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
                shown = activity.getWindow().getDecorView().findViewById(20001);
            }
            assertNotNull(shown);
            // The campaign must have been requested on the test path.
            assertTrue(server.paths().contains("/v1/inapp/test"));
            // The WebView is expected as the first child of the shown container.
            WebView page = (WebView) ((ViewGroup) shown).getChildAt(0);
            assertEquals("<p>pushed</p>", shadowOf(page).getLastLoadDataWithBaseURL().data);
        }
    }
}
