/*
 * Tests both jobs of CampaignAssetTask: fetching one HTML asset into a campaign's folder while
 * counting successes, and removing a campaign's view from the activity's decor view. Each task is
 * run directly with run() on the test thread, and the file manager's storage root is used to find
 * saved files.
 */
package app.inapp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import app.messaging.AppMessagingHandler;
import app.messaging.InAppFileManager;

import core.payload.InAppPayloadBase;

import files.ActionPayload;

import inapp.InAppManager;
import inapp.InAppTestSupport;
import inapp.InstanceRegistry;
import inapp.parser.CampaignParser;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import model.SdkInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.InAppServer;

@RunWith(RobolectricTestRunner.class)
public class CampaignAssetTaskTest {

    @Test
    public void downloadsEachAssetUnderTheCampaignsHtmlFolder() throws Exception {
        SdkInstance instance = InAppTestSupport.appInstance();
        InAppFileManager fileManager = new InAppFileManager(RuntimeEnvironment.getApplication(), instance);
        try (InAppServer server = new InAppServer(0).file("/a.css", "body{}")) {
            Map<String, String> assets = new LinkedHashMap<>();
            // The key is the path under the campaign's html folder and the value is the URL it is
            // fetched from.
            assets.put("css/a.css", server.url() + "/a.css");
            assertTrue(fileManager.downloadHtmlAssets("c1", assets));
            // The asset is saved at root/campaignId/html/key, so css/a.css ends up under
            // c1/html/css.
            File saved = new File(((ActionPayload) fileManager.fileStorage).root, "c1/html/css/a.css");
            assertEquals("body{}", new String(Files.readAllBytes(saved.toPath())));

            // a failed download is not counted, and the latch is still released
            int[] counter = {0};
            CountDownLatch latch = new CountDownLatch(1);
            // The server serves no /gone.png, so this fetch fails.
            new CampaignAssetTask(fileManager, "c1", "img/gone.png", server.url() + "/gone.png", counter, latch).run();
            assertEquals(0, counter[0]);
            assertEquals(0, latch.getCount());
        }
    }

    @Test
    public void autoDismissRemovesTheCampaignStillOnScreen() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InAppManager.onActivityResumed(activity, true);
        SdkInstance instance = InAppTestSupport.appInstance();
        AppMessagingHandler handler = InstanceRegistry.getSyncManager(instance).messagingHandler;
        InAppPayloadBase payload = CampaignParser.payloadFromJson(InAppTestSupport.campaign("d1", "POP_UP", "POP_UP"));
        FrameLayout root = (FrameLayout) activity.getWindow().getDecorView();
        View view = new View(activity);
        view.setId(20001);
        root.addView(view);
        InAppManager.setInAppVisible(true);

        new CampaignAssetTask(root, view, handler, payload, activity, activity.getClass().getName()).run();
        // Idling the main looper lets any work posted to the main thread finish before the view
        // and the visibility flag are checked.
        ShadowLooper.idleMainLooper();
        // indexOfChild returns -1 once the view is no longer a child of the decor view.
        assertEquals(-1, root.indexOfChild(view));
        assertFalse(InAppManager.inAppVisible);
    }
}
