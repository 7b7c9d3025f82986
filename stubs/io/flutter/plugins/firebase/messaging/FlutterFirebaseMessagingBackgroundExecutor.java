// Stands for FlutterFire messaging's FlutterFirebaseMessagingBackgroundExecutor: A(intent, latch) is
// executeDartCallbackInBackgroundIsolate: the message's extras go to the background channel as
// "MessagingBackground#onMessage"; the latch is counted down when Dart answers (at once without a channel).
package io.flutter.plugins.firebase.messaging;

import android.content.Intent;
import android.os.Bundle;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public final class FlutterFirebaseMessagingBackgroundExecutor {
    public volatile MethodChannel backgroundChannel;

    public void A(Intent intent, CountDownLatch latch) {
        // Flutter's version sends the RemoteMessage map and a userCallbackHandle, while here each
        // extra goes as a string.
        Map<String, Object> message = new HashMap<>();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                message.put(key, String.valueOf(extras.get(key)));
            }
        }
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("message", message);
        MethodChannel channel = backgroundChannel;
        // Flutter's version, lacking an engine, logs and returns without counting the latch down.
        if (channel == null) {
            if (latch != null) {
                latch.countDown();
            }
            return;
        }
        channel.invokeMethod("MessagingBackground#onMessage", arguments, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                countDown();
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                countDown();
            }

            @Override
            public void notImplemented() {
                countDown();
            }

            private void countDown() {
                if (latch != null) {
                    latch.countDown();
                }
            }
        });
    }
}
