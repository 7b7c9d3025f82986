/*
 * Robolectric tests of two push jobs run with an SDK instance: handing a received payload to that
 * instance's push controller, and logging an opened campaign from an intent. The log check uses
 * Robolectric's captured log lines; the open check reads the data point written to the instance's
 * repository and checks which intent extras were removed.
 */
package app.tasks2;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import coreinstances.CoreInstanceProvider;
import initialisation.InitConfig;
import model.InstanceMeta;
import model.SdkInstance;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import remoteconfig.RemoteConfig;
import repository.CoreRepository;

@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each test uses its own app id so its repository is not shared with the other.
     */
    private static SdkInstance instance(String appId) {
        return new SdkInstance(new InstanceMeta(appId, false), new InitConfig(appId), new RemoteConfig());
    }

    @Test
    public void aPushPayloadGoesToThePushControllerOfItsInstance() {
        SdkInstance instance = instance("PUSH_APP");
        Bundle payload = new Bundle();
        payload.putString("gcm_campaign_id", "push-1");
        new TaskRunnable(instance, context, payload, 20).run();
        // ShadowLog keeps the log lines Robolectric captured, so the controller's receive log with
        // the campaign id proves the payload arrived.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("onMessageReceived() : push-1")));
    }

    @Test
    public void anOpenedCampaignIsLoggedAndItsExtrasStripped() throws Exception {
        SdkInstance instance = instance("DELIVERY_APP");
        Intent intent = new Intent().putExtra("from_appOpen", false).putExtra("shownOffline", true).putExtra("title", "Sale");
        // The job removes the from_appOpen and shownOffline extras but keeps others such as the
        // title.
        new TaskRunnable(instance, intent, context, 21).run();
        assertFalse(intent.hasExtra("from_appOpen"));
        assertFalse(intent.hasExtra("shownOffline"));
        assertTrue(intent.hasExtra("title"));
        CoreRepository repository = CoreInstanceProvider.getRepository(context, instance);
        // The data point's data is a JSON string whose attrs carry the intent's remaining extras.
        JSONObject point = new JSONObject(repository.getDataPoints().getJSONObject(0).getString("data"));
        assertEquals("Sale", point.getJSONObject("attrs").getString("title"));

        // SDK off: nothing logged, extras kept
        CoreInstanceProvider.getCoreCache(instance).sdkEnabled = false;
        Intent second = new Intent().putExtra("shownOffline", true);
        new TaskRunnable(instance, second, context, 21).run();
        assertTrue(second.hasExtra("shownOffline"));
        assertEquals(1, repository.getDataPoints().length());
    }
}
