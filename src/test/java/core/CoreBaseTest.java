/*
 * Robolectric tests for three pieces of core SDK plumbing: the static registry of SDK instances,
 * the per-instance task handler, and the level-gated log helper in Executors2. The registry test
 * changes static state, both the instances map and defaultInstance, and resets both before it
 * returns. The task test coordinates the worker thread and the test thread with two latches. It
 * learns that a job has finished only by polling ShadowLog for the handler's completion line. The
 * log test reads what reached android.util.Log through ShadowLog.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import app.core.ops.SdkInstanceRegistry;

import com.google.android.material.datepicker.i_2;

import core.lifecycle.LifecycleLogMessage;

import initialisation.InitConfig;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import logger.Executors2;

import model.InstanceMeta;
import model.SdkInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import remoteconfig.RemoteConfig;

@RunWith(RobolectricTestRunner.class)
public class CoreBaseTest {

    /**
     * Builds a fresh instance whose meta, init config and app id all use the given id, with true
     * as the meta's second argument and a default remote config.
     */
    private static SdkInstance instance(String appId) {
        return new SdkInstance(new InstanceMeta(appId, true), new InitConfig(appId), new RemoteConfig());
    }

    @Test
    public void registryKeepsOneDefaultAndAtMostFive() {
        // Starting from an empty map makes the size of 1 asserted below depend only on the two
        // adds in this test.
        SdkInstanceRegistry.instances.clear();
        SdkInstance first = instance("A1");
        SdkInstance second = instance("A2");
        assertTrue(SdkInstanceRegistry.addInstance(first));
        assertTrue(SdkInstanceRegistry.addInstance(second));
        // the new default replaces the previous one
        assertNull(SdkInstanceRegistry.getInstanceForAppId("A1"));
        // A null app id resolves to the current default instance.
        assertSame(second, SdkInstanceRegistry.getInstance(null));
        assertSame(second, SdkInstanceRegistry.getInstance("A2"));
        // After two default adds only the second remains: one entry, not two.
        assertEquals(1, SdkInstanceRegistry.getAllInstances().size());
        // Puts five entries straight into the map, bypassing addInstance, so with A2 it holds six
        // and the next add is refused.
        for (int i = 0; i < 5; i++) {
            SdkInstanceRegistry.instances.put("X" + i, instance("X" + i));
        }
        assertFalse(SdkInstanceRegistry.addInstance(instance("A3")));
        // The refused add leaves the default untouched.
        assertSame(second, SdkInstanceRegistry.defaultInstance);
        assertTrue(instance("B_DEBUG").instanceMeta.isTestEnvironment);
        // later tests in this JVM start the app again, which adds its own instance
        SdkInstanceRegistry.instances.clear();
        // defaultInstance is static as well, so it is reset together with the map.
        SdkInstanceRegistry.defaultInstance = null;
    }

    @Test
    public void taskJobRunsOnTheTaskHandlerAndIsReportedDone() throws Exception {
        SdkInstance sdk = instance("T1");
        // VERBOSE on this instance's logger lets the completion message polled for below be
        // printed.
        sdk.logger.level = i_2.VERBOSE;
        // started tells the test that the job body is running; release holds it there so the
        // duplicate submit meets a job still in flight.
        CountDownLatch started = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        AtomicInteger runs = new AtomicInteger();
        TaskJob job = new TaskJob("SYNC", true, () -> {
            runs.incrementAndGet();
            started.countDown();
            try {
                // The bounded wait keeps the worker from blocking forever if the test fails before
                // releasing it.
                release.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        assertTrue(sdk.taskHandler.execute(job));
        assertTrue(started.await(5, TimeUnit.SECONDS));
        // a persistent job is refused while one with its tag runs
        assertFalse(sdk.taskHandler.submit(new TaskJob("SYNC", true, runs::incrementAndGet)));
        release.countDown();
        // The handler drops the tag on its own thread after the job returns, so the test polls up
        // to 5 s for that log line before submitting the tag again.
        long end = System.currentTimeMillis() + 5000;
        while (!logged("Core_TaskHandlerImpl onJobComplete() : Job with tag SYNC removed from the queue") && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertTrue(logged("Core_TaskHandlerImpl onJobComplete() : Job with tag SYNC removed from the queue"));
        CountDownLatch again = new CountDownLatch(1);
        // Once the tag is off the queue, the same persistent tag is accepted again.
        assertTrue(sdk.taskHandler.submit(new TaskJob("SYNC", true, again::countDown)));
        assertTrue(again.await(5, TimeUnit.SECONDS));
        // runs is still 1, so the refused job's increment never ran, and the last job only counted
        // down its latch.
        assertEquals(1, runs.get());
    }

    @Test
    public void logTextsArePrintedOnlyAtAnEnabledLevel() {
        ShadowLog.clear();
        // A one-element array lets the lambda count its calls while the variable stays effectively
        // final.
        int[] invoked = {0};
        i_2 logger = new i_2("T", i_2.ERROR);
        // At level 0, with the logger set to ERROR, the supplier is never called, so message text
        // is built only when it will be printed.
        Executors2.log(logger, 0, null, null, () -> {
            invoked[0]++;
            return "hidden";
        }, 7);
        assertEquals(0, invoked[0]);
        // Level 1 passes the ERROR threshold, so one Log.ERROR entry under tag T carries the
        // foregroundEntry text and the exception's message.
        Executors2.log(logger, 1, new IllegalStateException("boom"), null, LifecycleLogMessage.foregroundEntry, 4);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("T");
        assertEquals(1, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        assertTrue(logs.get(0).msg.startsWith("Core_LifecycleManager onAppForeground() : Application in foreground."));
        assertTrue(logs.get(0).msg.contains("boom"));
    }

    /**
     * Exact match against every captured log line, whatever its tag.
     */
    private static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(log -> text.equals(log.msg));
    }
}
