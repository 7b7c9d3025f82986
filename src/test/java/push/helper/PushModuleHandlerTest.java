/*
 * Checks that SDK initialisation starts the push module, which is seen through the default
 * notification channel being created. The app's own start-up instance is checked first. Then the
 * channel is deleted and a fresh instance is initialised by running a CoreInitializer on the test
 * thread, so the channel can only come back from that run.
 */
package push.helper;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.tasks2.TaskRunnable;
import core.CoreInitializer;
import core.push.PushManager;
import inapp.InAppTestSupport;
import initialisation.InitConfig;
import model.InstanceMeta;
import model.SdkInstance;
import remoteconfig.RemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushModuleHandlerTest {

    @Test
    public void initialisationStartsPushThroughTheCoreLink() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // the start's initialisation (on the app instance's task thread) started push: the default channel is there
        InAppTestSupport.awaitQueuedWork(InAppTestSupport.appInstance(), 1);
        assertNotNull(manager.getNotificationChannel("moe_default_channel"));

        // Deleted so the final assertion can pass only if the second initialisation recreates the
        // channel.
        manager.deleteNotificationChannel("moe_default_channel");
        SdkInstance instance = new SdkInstance(new InstanceMeta("PUSH01", false), new InitConfig("PUSH01"), new RemoteConfig());
        // the core finds the push module as a service, and the initialisation starts it
        assertTrue(PushManager.b instanceof PushModuleHandler);
        new TaskRunnable(instance, new CoreInitializer(), context).run();
        assertNotNull(manager.getNotificationChannel("moe_default_channel"));
    }
}
