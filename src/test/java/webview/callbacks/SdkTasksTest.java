/*
 * Each test builds a real SDK instance or plugin, runs one task synchronously through run(), and
 * then reads back what it left behind: the buffer's count and flushed batches, the stored data
 * points, the session held in memory and in storage with its queued events, or the completion of a
 * Firebase task. The session and tracking tests use separate app ids, and the Firebase runs go
 * through a worker thread because they block.
 */
package webview.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.core.ops.PushModuleProvider;

import com.google.android.gms.tasks.TaskCompletionSource;

import common.AttributeBuilder;


import firebasecore.CorePlugin;
import firebasecore.InitResult;
import firebasecore.OptionsMessage;

import inapp.CampaignHandle;
import inapp.InstanceRegistry;

import initialisation.InitConfig;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import logging.LogBuffer;

import logs.LogEntry;

import model.InstanceMeta;
import model.SdkInstance;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import remoteconfig.RemoteConfig;

import session.SessionInfo;
import session.SessionSource;

import triggers.SessionEventType;

/** The SDK jobs of ErrorLogTask and TaskRunnable: remote-log buffering, event tracking, sessions, Firebase set-up. */
@RunWith(RobolectricTestRunner.class)
public class SdkTasksTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static SdkInstance instance(String appId) {
        return new SdkInstance(new InstanceMeta(appId, true), new InitConfig(appId), new RemoteConfig());
    }

    /** Firebase set-up waits on a task, which the main thread may not do. */
    private static void offMain(Runnable runnable) throws InterruptedException {
        // join gives up after 10 s, so a task still running at that point leaves its completion
        // source unfinished for the assertions that read it.
        Thread thread = new Thread(runnable);
        thread.start();
        thread.join(10000);
    }

    @Test
    public void logBufferFlushesAtThirtyEntries() {
        List<List<LogEntry>> batches = new ArrayList<>();
        LogBuffer buffer = new LogBuffer(batches::add);
        // A blank message with no cause is dropped, so the count stays at 0.
        new ErrorLogTask(buffer, 9, "  ", Collections.emptyList(), null).run();
        assertEquals(0, buffer.count);
        // Level 1 is logged as error, and a cause wrapping UnknownHostException leaves the stack
        // trace empty; the next call, at level 9, is logged as verbose and keeps the full trace.
        new ErrorLogTask(buffer, 1, "offline", Collections.emptyList(), new RuntimeException(new UnknownHostException())).run();
        new ErrorLogTask(buffer, 9, "odd level", Collections.emptyList(), new IllegalStateException("x")).run();
        LogEntry offline = buffer.entries.get(0);
        assertEquals("error", offline.level);
        assertEquals("", offline.data.stackTrace);
        assertEquals("verbose", buffer.entries.get(1).level);
        assertTrue(buffer.entries.get(1).data.stackTrace.contains("IllegalStateException"));
        // Entries 0 and 1 are already buffered, so the loop adds entries 2 to 29; no batch exists
        // until the 30th entry, which flushes all 30 at once and resets the count to 0.
        for (int i = 2; i < 30; i++) {
            assertTrue(batches.isEmpty());
            new ErrorLogTask(buffer, 3, "line " + i, Collections.emptyList(), null).run();
        }
        assertEquals(1, batches.size());
        assertEquals(30, batches.get(0).size());
        assertEquals(0, buffer.count);
    }

    @Test
    public void trackedEventIsStoredAsADataPoint() throws Exception {
        SdkInstance sdk = instance("TRACK");
        AttributeBuilder attributes = new AttributeBuilder().add("c1", "gcm_campaign_id");
        // The newest data point sits at the end of the array and must carry both the event name
        // and the value c1.
        new TaskRunnable(sdk, context, "NOTIFICATION_RECEIVED_MOE", attributes, 7).run();
        JSONArray points = PushModuleProvider.getRepository(context, sdk).getDataPoints();
        String stored = points.get(points.length() - 1).toString();
        assertTrue(stored, stored.contains("NOTIFICATION_RECEIVED_MOE") && stored.contains("c1"));
    }

    @Test
    public void sessionStartStoresItThenReplacesAndQueuesTheTriggerEvent() throws Exception {
        SdkInstance sdk = instance("SESSION");
        CampaignHandle handle = InstanceRegistry.getSyncManager(sdk);
        // The first session start puts c1 both on the handle in memory and into storage.
        new TaskRunnable(sdk, context, new SessionSource("c1", null), new JSONObject().put("a", 1), 12).run();
        SessionInfo first = handle.currentSession;
        assertEquals("c1", first.key);
        assertEquals("c1", InstanceRegistry.getStorageManager(context, sdk).loadSession().key);

        // A second start replaces the in-memory session with c2; the trigger event is not queued
        // synchronously, so the loop polls up to 50 times every 20 ms, about 1 s, until two events
        // exist.
        new TaskRunnable(sdk, context, new SessionSource("c2", null), new JSONObject(), 12).run();
        assertEquals("c2", handle.currentSession.key);
        for (int i = 0; i < 50 && handle.sessionEvents.size() < 2; i++) {
            Thread.sleep(20);
        }
        // the queued event carries the stored session, not the new one
        assertEquals(SessionEventType.NEW_SESSION_STARTED, handle.sessionEvents.get(1).type);
        assertEquals("c1", handle.sessionEvents.get(1).session.key);
    }

    @Test
    public void firebaseAppIsInitialisedFromTheOptionsOrRefused() throws Exception {
        // The context is assigned directly, without attaching the plugin to an engine.
        CorePlugin plugin = new CorePlugin();
        plugin.context = context;
        OptionsMessage options = new OptionsMessage();
        options.apiKey = "key";
        // An empty app id makes building the options fail, and that message surfaces as the task's
        // exception.
        options.appId = "";
        TaskCompletionSource refused = new TaskCompletionSource();
        offMain(new TaskRunnable(plugin, options, "app1", refused, 11));
        assertEquals("ApplicationId must be set.", refused.getTask().getException().getMessage());

        // With a valid app id, app1 is created, its options carry the api key through, and the
        // auth domain is kept in a static map keyed by app name.
        options.appId = "1:2:android:3";
        options.authDomain = "example.firebaseapp.com";
        TaskCompletionSource done = new TaskCompletionSource();
        offMain(new TaskRunnable(plugin, options, "app1", done, 11));
        InitResult result = (InitResult) done.getTask().getResult();
        assertEquals("app1", result.name);
        assertEquals("key", result.options.apiKey);
        assertEquals("example.firebaseapp.com", CorePlugin.authDomains.get("app1"));

        // Initialising app1 a second time fails with IllegalStateException because that name is
        // already taken.
        TaskCompletionSource again = new TaskCompletionSource();
        offMain(new TaskRunnable(plugin, options, "app1", again, 11));
        assertTrue(again.getTask().getException() instanceof IllegalStateException);

        // A null auth domain on the new name app2 adds no entry to the map.
        options.authDomain = null;
        options.appId = "1:2:android:4";
        TaskCompletionSource noDomain = new TaskCompletionSource();
        offMain(new TaskRunnable(plugin, options, "app2", noDomain, 11));
        assertNull(CorePlugin.authDomains.get("app2"));
        assertSame(plugin.context, context);
    }
}
