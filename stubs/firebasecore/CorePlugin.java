// Stand-in for FlutterFire's FlutterFirebaseCorePlugin: attached, it answers Dart's initializeApp on the core Pigeon
// host API (its codec writes the options message as type 128 and the initialize response as 129, each as a field
// list) by running webview/callbacks/TaskRunnable kind 11 on the plugins' thread pool, replying [response] or the
// Pigeon error list; toOptionsMessage turns an app's options into the message sent to Dart.
package firebasecore;

import app.push.support.PushHelper;
import com.google.android.gms.tasks.TaskCompletionSource;
import firebaseapp.AppOptions;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import webview.callbacks.TaskRunnable;

/**
 * Only the initializeApp message channel is set up here, unlike FlutterFirebaseCorePlugin, which
 * also registers the rest of the core host API (initializeCore, optionsFromResource) and the app
 * host API (data collection, resource management, delete) when attached.
 */
public final class CorePlugin implements FlutterPlugin {
    public static final java.util.HashMap authDomains = new java.util.HashMap();
    public static final StandardMessageCodec CODEC = new StandardMessageCodec() {
        @Override
        protected void writeValue(ByteArrayOutputStream stream, Object value) {
            if (value instanceof OptionsMessage || value instanceof InitResult) {
                stream.write(value instanceof OptionsMessage ? 128 : 129);
                value = value instanceof OptionsMessage ? ((OptionsMessage) value).toList() : ((InitResult) value).toList();
            }
            super.writeValue(stream, value);
        }

        @Override
        protected Object readValueOfType(byte type, ByteBuffer buffer) {
            if ((type & 0xff) == 128) {
                return OptionsMessage.fromList((List) readValue(buffer));
            }
            if ((type & 0xff) == 129) {
                return InitResult.fromList((List) readValue(buffer));
            }
            return super.readValueOfType(type, buffer);
        }
    };
    public android.content.Context context;
    private BasicMessageChannel<Object> initializeApp;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        context = binding.getApplicationContext();
        initializeApp = new BasicMessageChannel<>(binding.getBinaryMessenger(),
                "dev.flutter.pigeon.firebase_core_platform_interface.FirebaseCoreHostApi.initializeApp", CODEC);
        initializeApp.setMessageHandler((message, reply) -> {
            List args = (List) message;
            TaskCompletionSource<Object> task = new TaskCompletionSource<>();
            FlutterFirebasePlugin.cachedThreadPool.execute(new TaskRunnable(this, args.get(1), args.get(0), task, 11));
            task.getTask().addOnCompleteListener(done -> reply.reply(done.isSuccessful()
                    ? Collections.singletonList(done.getResult()) : PushHelper.exceptionToArrayList(done.getException())));
        });
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        initializeApp.setMessageHandler(null);
    }

    public static OptionsMessage toOptionsMessage(Object options) {
        AppOptions appOptions = (AppOptions) options;
        OptionsMessage message = new OptionsMessage();
        message.apiKey = appOptions.apiKey;
        message.appId = appOptions.applicationId;
        message.senderId = appOptions.gcmSenderId;
        message.projectId = appOptions.projectId;
        message.databaseUrl = appOptions.databaseUrl;
        message.storageBucket = appOptions.storageBucket;
        message.trackingId = appOptions.gaTrackingId;
        return message;
    }
}
