package fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import helper.ListenerRegistry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import listeners.RegistryListener;

import model.SdkInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import push.helper.PushHelperTest;

import token.TokenRepositories;

@RunWith(RobolectricTestRunner.class)
public class SdkConfigProviderTest {
    @Test
    public void payloadFromTheMessagingServiceIsShown() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        shadowOf(context).grantPermissions("android.permission.POST_NOTIFICATIONS");
        PushHelperTest.register("FCM1");
        new SdkConfigProvider(0).passPushPayload(context, PushHelperTest.payload("FCM1", "f1"));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, PushHelperTest.awaitNotifications(manager, 1));
    }

    @Test
    public void tokenIsSavedAndTheListenersAreTold() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        SdkInstance sdk = PushHelperTest.register("FCM2");
        List<String> tokens = new CopyOnWriteArrayList<>();
        CountDownLatch told = new CountDownLatch(1);
        RegistryListener listener = (token, service) -> {
            tokens.add(token);
            told.countDown();
        };
        SdkConfigProvider.addListener(listener);
        try {
            new SdkConfigProvider(0).passPushToken(context, "tok-1", "OTHER");
            new SdkConfigProvider(0).passPushToken(context, "tok-1", "FCM2");
            assertTrue(told.await(5, TimeUnit.SECONDS));
            assertEquals("tok-1", TokenRepositories.get(context, sdk).preferences.getString("registration_id", ""));
            assertEquals(1, tokens.size());
        } finally {
            ListenerRegistry.listeners.remove(listener);
        }
    }
}
