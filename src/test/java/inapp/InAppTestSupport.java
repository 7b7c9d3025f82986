package inapp;

import static org.junit.Assert.assertTrue;

import app.core.ops.SdkInstanceRegistry;

import core.TaskJob;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import model.SdkInstance;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared by the in-app tests: the app's SDK instance (made by MainApplication), a wait for its task thread, and campaign
 * JSON in the server's format (the stand-in server.InAppServer holds and serves it).
 */
public final class InAppTestSupport {
    private InAppTestSupport() {
    }

    public static SdkInstance appInstance() {
        return SdkInstanceRegistry.getInstance(null);
    }

    /** Waits until the work queued on the instance's task thread has run, rounds times over (work queued meanwhile too). */
    public static void awaitQueuedWork(SdkInstance instance, int rounds) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(rounds);
        Runnable[] round = new Runnable[1];
        round[0] = () -> {
            done.countDown();
            if (done.getCount() > 0) {
                instance.taskHandler.submit(new TaskJob("TEST_AFTER_QUEUED_WORK", false, round[0]));
            }
        };
        instance.taskHandler.submit(new TaskJob("TEST_AFTER_QUEUED_WORK", false, round[0]));
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    public static JSONObject campaign(String id, String displayType, String templateType) throws JSONException {
        JSONObject payload = new JSONObject().put("campaign_type", "HTML").put("display_type", displayType)
                .put("template_type", templateType).put("position", "TOP").put("view_id", 30001)
                .put("style", new JSONObject().put("width", 100).put("height", 20)
                        .put("margin", new JSONObject().put("left", 0).put("right", 0).put("top", 0).put("bottom", 0)))
                .put("event_name", "{\"title\":\"Hi\"}")
                .put("extras", new JSONObject().put("screen", "home"));
        return new JSONObject().put("campaign_id", id).put("campaign_name", "name-" + id).put("priority", 1)
                .put("max_times", 2).put("payload", payload);
    }
}
