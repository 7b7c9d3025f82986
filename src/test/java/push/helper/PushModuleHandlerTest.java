package push.helper;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import core.push.PushManager;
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
    public void initialisationStartsPushThroughTheCoreLink() {
        Context context = RuntimeEnvironment.getApplication();
        SdkInstance instance = new SdkInstance(new InstanceMeta("PUSH01", false), new InitConfig("PUSH01"), new RemoteConfig());
        // the core finds the push module as a service
        assertTrue(PushManager.b instanceof PushModuleHandler);
        PushManager.b.initialise(context, instance);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(manager.getNotificationChannel("moe_default_channel"));
    }
}
