/*
 * Checks that with two SDK instances initialised, one resumed activity reaches the in-app module
 * once, and that a deep link and then a notification click set the app instance's session source.
 * The test waits for each instance's activity observer and opens an activity with a link carrying
 * UTM parameters. It then checks the log and the session. Last, it opens PushTracker with another
 * source and expects a new session state.
 */
package lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import analytics.AnalyticsHandler;

import app.core.ops.PushModuleProvider;

import core.CoreInitializer;

import inapp.InAppTestSupport;
import inapp.InstanceRegistry;

import initialisation.InitConfig;

import java.util.Arrays;

import model.InstanceMeta;
import model.SdkInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import pushbase.activities.PushTracker;

import remoteconfig.RemoteConfig;

import source.TrafficSource;

@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleHandlerTest {

    @Test
    public void withTwoInstancesAResumeReachesTheInAppModuleOnceAndDeepLinksAndClicksSetTheSession() throws Exception {
        SdkInstance app = InAppTestSupport.appInstance();
        // A second instance, LIFE02, is initialised directly, so that two instances are
        // registered.
        SdkInstance second = new SdkInstance(new InstanceMeta("LIFE02", false), new InitConfig("LIFE02"), new RemoteConfig());
        new CoreInitializer().initialise(RuntimeEnvironment.getApplication(), second);
        for (SdkInstance instance : Arrays.asList(app, second)) {
            // Waits at most 600 x 50 ms per instance for its sync manager's activity observer to
            // be set.
            for (int i = 0; i < 600 && InstanceRegistry.getSyncManager(instance).activityObserver == null; i++) {
                Thread.sleep(50);
            }
        }
        Uri link = Uri.parse("kfcapp://deal?utm_source=mail&utm_medium=news");
        Robolectric.buildActivity(Activity.class, new Intent(Intent.ACTION_VIEW, link)).setup();
        // Counting the log line shows that the in-app onResume ran once, not once per instance.
        assertEquals(1, ShadowLog.getLogs().stream().filter(log -> log.msg.startsWith("InApp_8.8.1_InAppModuleManager onResume() : "
                + Activity.class.getName() + ", isInitialising: false")).count());
        InAppTestSupport.awaitQueuedWork(app, 1);
        AnalyticsHandler session = PushModuleProvider.getAnalyticsHandler(RuntimeEnvironment.getApplication(), app);
        // The link's utm_source becomes the session's source, and the whole link becomes its
        // source URL.
        assertEquals("mail", ((TrafficSource) session.source).source);
        assertEquals(link.toString(), ((TrafficSource) session.source).sourceUrl);
        // Kept so the test can check that the click replaces it.
        Object visit = session.state;
        assertNotNull(visit);

        // a notification click with another source starts another session
        Intent click = new Intent().putExtra("moe_app_id", app.instanceMeta.appId).putExtra("gcm_campaign_id", "c1")
                .putExtra("utm_source", "push");
        // The click carries the app id, a campaign id and utm_source push, a source different from
        // the current session's.
        Robolectric.buildActivity(PushTracker.class, click).create();
        InAppTestSupport.awaitQueuedWork(app, 1);
        assertEquals("push", ((TrafficSource) session.source).source);
        // A different state object means a new session was started.
        assertNotEquals(visit, session.state);
    }
}
