/*
 * An end-to-end test of report batching against a local InAppServer. Events are tracked through
 * the module obtained from PushModuleProvider. Running BackgroundSyncTask stands in for the
 * periodic flush, and ProcessStateObserver.onStop stands in for the app going to the background.
 * After each trigger the test waits for the instance's queued work, then compares the request
 * bodies the server received with the batches still in the repository. The server is closed when
 * the try block ends.
 */
package core.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.core.ops.PushModuleProvider;

import common.AttributeBuilder;

import inapp.InAppTestSupport;

import initialisation.InitConfig;

import java.util.List;

import lifecycle.ProcessStateObserver;

import model.InstanceMeta;
import model.SdkInstance;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import remoteconfig.RemoteConfig;

import repository.CoreRepository;

import server.InAppServer;

@RunWith(RobolectricTestRunner.class)
public class ReportsManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void periodicFlushAndBackgroundSendEachBatchWithItsMetaAndARefusedOneStays() throws Exception {
        // Port 0 lets the server pick a free port, which url() reports back.
        try (InAppServer server = new InAppServer(0)) {
            // A fresh instance, not the one the app started, keeps its tracked events apart from
            // the app's own.
            SdkInstance sdk = new SdkInstance(new InstanceMeta("SYNC1", false), new InitConfig("SYNC1"), new RemoteConfig());
            sdk.initConfig.serverUrl = server.url();
            CoreRepository repository = PushModuleProvider.getRepository(context, sdk);
            // nothing tracked: the periodic flush (as the reports manager's scheduler runs it) sends nothing
            new BackgroundSyncTask(context, sdk, 0).run();
            InAppTestSupport.awaitQueuedWork(sdk, 1);
            assertTrue(server.received.isEmpty());
            for (String name : new String[] {"one", "two", "three"}) {
                PushModuleProvider.getModule(sdk).trackEvent(context, name, new AttributeBuilder());
            }
            new BackgroundSyncTask(context, sdk, 0).run();
            InAppTestSupport.awaitQueuedWork(sdk, 1);
            List<JSONObject> sent = server.bodies("/v1/report");
            assertEquals(1, sent.size());
            // The three tracked events travel together in one batch's viewsInfo array.
            assertEquals(3, sent.get(0).getJSONArray("viewsInfo").length());
            assertTrue(sent.get(0).getJSONObject("meta").has("bid") && sent.get(0).getJSONObject("meta").has("request_time"));
            // A batch the server accepted is deleted from storage.
            assertEquals(0, repository.getBatches().length());

            // the app goes to the background (as the process lifecycle tells the instance's observer): refused, it stays
            server.answer("/v1/report", 500, "");
            PushModuleProvider.getModule(sdk).trackEvent(context, "four", new AttributeBuilder());
            new ProcessStateObserver(context, sdk).onStop(ProcessLifecycleOwner.get());
            InAppTestSupport.awaitQueuedWork(sdk, 1);
            // More than one report request has arrived, so the background path did try to send.
            assertTrue(server.bodies("/v1/report").size() > 1);
            // The refused batch stays stored for a later attempt.
            assertEquals(1, repository.getBatches().length());
        }
    }
}
