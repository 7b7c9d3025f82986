/*
 * Robolectric tests that call BackgroundSyncTask.run() directly on the test thread. Each test
 * takes an instance from InAppTestSupport and seeds the in-app repository or the HTML file
 * storage. It then points serverUrl at port 9 on loopback, where nothing answers. Assertions check
 * only local results: which HTML folders remain, whether the session is marked initialised,
 * whether failure stats stay stored and whether expired campaigns are pruned. Both constructor
 * orders, context first and instance first, are used.
 */
package core.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.inapp3.InAppLocalRepository;
import app.messaging.InAppFileManager;

import files.ActionPayload;

import inapp.InAppTestSupport;
import inapp.InstanceRegistry;

import java.io.File;

import model.SdkInstance;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackgroundSyncTaskTest {
    /**
     * The Robolectric application gives file and preference storage a real context.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void appOpenDeletesHtmlOfCampaignsNoLongerStored() throws Exception {
        SdkInstance instance = InAppTestSupport.appInstance();
        InAppLocalRepository storage = InstanceRegistry.getStorageManager(context, instance).storage;
        storage.saveCampaigns(new JSONArray().put(InAppTestSupport.campaign("kept", "POP_UP", "POP_UP")));
        InAppFileManager files = new InAppFileManager(context, instance);
        files.saveHtml("kept", "<p>k</p>");
        files.saveHtml("old", "<p>o</p>");
        // Nothing listens on port 9, so any request the task makes gets no answer and stored data
        // is judged on local rules alone.
        instance.initConfig.serverUrl = "http://127.0.0.1:9";

        new BackgroundSyncTask(context, instance, 2).run();

        // The cast exposes the storage root; a campaign's HTML lives under <id>/html/index.html.
        File root = ((ActionPayload) files.fileStorage).root;
        assertTrue(new File(root, "kept/html/index.html").exists());
        // "old" has no stored campaign, so its whole folder is removed, while "kept" has one and
        // survives.
        assertFalse(new File(root, "old").exists());
        assertTrue(InstanceRegistry.getSessionState(instance).isInitialised);
    }

    @Test
    public void statsAreWrittenToStorageAndExpiredCampaignsDeleted() throws Exception {
        SdkInstance instance = InAppTestSupport.appInstance();
        InAppLocalRepository storage = InstanceRegistry.getStorageManager(context, instance).storage;
        InstanceRegistry.getCoreManager(instance).trackFailure(
                inapp.parser.CampaignParser.payloadFromJson(InAppTestSupport.campaign("st", "POP_UP", "POP_UP")), "IMP_SCR_REF_NULL");
        instance.initConfig.serverUrl = "http://127.0.0.1:9";
        new BackgroundSyncTask(instance, context, 3).run();
        // the upload failed (nothing listens), so the stats stay stored
        assertTrue(storage.getStats().getJSONObject("st").has("IMP_SCR_REF_NULL"));

        // An expiry_time of 1 is long past, so that campaign is due for deletion on the next run.
        storage.saveCampaigns(new JSONArray().put(InAppTestSupport.campaign("live", "POP_UP", "POP_UP"))
                .put(InAppTestSupport.campaign("expired", "POP_UP", "POP_UP").put("expiry_time", 1L)));
        new BackgroundSyncTask(instance, context, 5).run();
        // Only "live" remains after the run.
        assertEquals(1, storage.getCampaignList().campaigns.size());
        assertEquals("live", storage.getCampaignList().campaigns.get(0).meta.campaignId);
    }
}
