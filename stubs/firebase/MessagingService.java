// Stand-in for the app's Firebase messaging service (a FirebaseMessagingService subclass; the
// Firebase library is not served): it hands each message's data and each new token to the SDK.
package firebase;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.Map;

import fcm.FirebaseMessagingLogMessage;
import fcm.SdkConfigProvider;

import logger.Executors2;

/** Receives push messages and tokens as the messaging library would deliver them. */
public class MessagingService extends Service {
    public final String B = "FCM_MessagingService";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(Map<String, String> data) {
        Executors2.log(3, null, null, new FirebaseMessagingLogMessage(this, 0), 0);
        new SdkConfigProvider(0).passPushPayload(getApplicationContext(), data);
    }

    public void onNewToken(String token, String appId) {
        Executors2.log(3, null, null, new FirebaseMessagingLogMessage(this, 3), 0);
        new SdkConfigProvider(0).passPushToken(getApplicationContext(), token, appId);
    }
}
