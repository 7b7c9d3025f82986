/*
 * Checks the entry points a push messaging service uses to hand data to the SDK. A message payload
 * for a registered instance ends up as one posted notification. A token is saved for the matching
 * app id and delivered once, on the main thread, to registered token listeners. Instances are set
 * up through PushHelperTest helpers before the provider is called.
 */
package fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import helper.ListenerRegistry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import pushbase.listener.TokenAvailableListener;

import pushmodel.PushToken;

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
        // The notification permission is granted first so the instance is allowed to post.
        shadowOf(context).grantPermissions("android.permission.POST_NOTIFICATIONS");
        PushHelperTest.register("FCM1");
        new SdkConfigProvider(0).passPushPayload(context, PushHelperTest.payload("FCM1", "f1"));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The helper is expected to report exactly one notification on the manager.
        assertEquals(1, PushHelperTest.awaitNotifications(manager, 1));
    }

    @Test
    public void tokenIsSavedAndTheListenersAreToldOnTheMainThread() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        SdkInstance sdk = PushHelperTest.register("FCM2");
        List<PushToken> tokens = new CopyOnWriteArrayList<>();
        List<Boolean> onMain = new CopyOnWriteArrayList<>();
        // The listener records each token and whether it ran on the main looper.
        TokenAvailableListener listener = token -> {
            tokens.add(token);
            onMain.add(Looper.myLooper() == Looper.getMainLooper());
        };
        SdkConfigProvider.addListener(listener);
        try {
            // This token names an app id with no registered instance, and the assertions below
            // expect only one delivery in all.
            new SdkConfigProvider(0).passPushToken(context, "tok-1", "OTHER");
            new SdkConfigProvider(0).passPushToken(context, "tok-1", "FCM2");
            // Polls up to 500 times 10 ms, about 5 s, idling the main looper each round so a
            // callback posted there runs. It stops as soon as a token arrives.
            for (int i = 0; i < 500 && tokens.isEmpty(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The token is stored under registration_id in that instance's token preferences.
            assertEquals("tok-1", TokenRepositories.get(context, sdk).preferences.getString("registration_id", ""));
            assertEquals(1, tokens.size());
            assertEquals("tok-1", tokens.get(0).token);
            assertEquals(List.of(true), onMain);
        } finally {
            // Removed from the registry in finally so a failed assertion does not leave the
            // listener registered for later tests.
            ListenerRegistry.listeners.remove(listener);
        }
    }
}
