// Stand-in for FlutterFire's FlutterFirebaseMessagingPlugin: attached to the engine, it registers with the
// firebase_core plugin registry (its constant: whether auto-init is on) and takes Dart's Messaging#setAutoInitEnabled
// on its channel (app.tasks2.TaskRunnable kind 26 on the plugin pool), replying {"isAutoInitEnabled": ...}.
package io.flutter.plugins.firebase.messaging;

import app.tasks2.TaskRunnable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import firebaseapp.AppInstance;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;

import java.util.Collections;
import java.util.Map;

public final class FlutterFirebaseMessagingPlugin implements FlutterFirebasePlugin, FlutterPlugin, MethodChannel.MethodCallHandler {
    public static final String CHANNEL = "plugins.flutter.io/firebase_messaging";

    private MethodChannel channel;

    @Override
    public Task<Map<String, Object>> getPluginConstantsForFirebaseApp(AppInstance app) {
        // The app is ignored here, while FlutterFire's plugin reports AUTO_INIT_ENABLED only for
        // the default app.
        return Tasks.forResult(Collections.singletonMap("AUTO_INIT_ENABLED", FirebaseMessaging.c().e.c()));
    }

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        FlutterFirebasePluginRegistry.registerPlugin(CHANNEL, this);
        channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Only this call is handled here, while FlutterFire's plugin also serves token, topic,
        // permission and other Messaging# calls.
        if (!call.method.equals("Messaging#setAutoInitEnabled")) {
            result.notImplemented();
            return;
        }
        TaskCompletionSource<Object> task = new TaskCompletionSource<>();
        FlutterFirebasePluginRegistry.cachedThreadPool.execute(new TaskRunnable(null, call.arguments, task, 26));
        task.getTask().addOnCompleteListener(done -> {
            if (done.isSuccessful()) {
                result.success(done.getResult());
            } else {
                result.error("firebase_messaging", String.valueOf(done.getException()), null);
            }
        });
    }
}
