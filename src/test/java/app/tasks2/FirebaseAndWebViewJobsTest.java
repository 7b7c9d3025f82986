/*
 * Robolectric tests of TaskRunnable jobs on the Firebase and WebView plugin side: building the
 * core initialise response with each plugin's constants, Crashlytics calls from Dart, messaging
 * auto-init, completing a service intent's task, and forwarding WebView client callbacks over
 * pigeon channels. DartSide stands in for Dart by invoking method channels with the standard
 * codec, and a recording BinaryMessenger captures what the WebView side sends.
 */
package app.tasks2;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import crashlyticsplugin.CollectionPlugin;
import crashreport.CrashController;
import firebaseapp.AppInstance;
import firebasecore.InitResult;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;
import io.bramerz.kfc.DartSide;
import io.flutter.plugin.common.StandardMethodCodec;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin;
import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pigeon.ProxyRegistrar;
import webview.callbacks.WebViewClientApi;
import webview.callbacks.WebViewClientImpl;

@RunWith(RobolectricTestRunner.class)
public class FirebaseAndWebViewJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theCoreInitialiseResponseCarriesTheAppAndThePluginConstants() throws Exception {
        // The default app's options carry the api key, and its third argument shows up as
        // isAutomaticDataCollectionEnabled.
        AppInstance app = new AppInstance(AppInstance.DEFAULT_APP_NAME, new firebaseapp.AppOptions("1:2:android:3", "key", null, null, null, null, null), true);
        CollectionPlugin crashlytics = new CollectionPlugin();
        // Registering under the Crashlytics channel name is what puts its constants into the
        // response, keyed by that name.
        FlutterFirebasePluginRegistry.registerPlugin("plugins.flutter.io/firebase_crashlytics", crashlytics);
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        // as FlutterFire does, off the main thread: it waits for the plugins' constants
        FlutterFirebasePluginRegistry.cachedThreadPool.submit(new TaskRunnable(null, app, source, 23)).get();
        // getResult throws on an unfinished task; the blocking get() above ensures the job has
        // completed the source first.
        InitResult result = (InitResult) source.getTask().getResult();
        assertEquals("[DEFAULT]", result.name);
        assertEquals("key", result.options.apiKey);
        assertTrue(result.isAutomaticDataCollectionEnabled);
        assertEquals(Map.of("isCrashlyticsCollectionEnabled", true), result.pluginConstants.get("plugins.flutter.io/firebase_crashlytics"));

        // the Crashlytics constants follow the plugin's own switch
        crashlytics.collectionEnabled = false;
        TaskCompletionSource<Object> constants = new TaskCompletionSource<>();
        // Run on its own, this job completes the source with only the plugin's constants, which
        // now read false.
        new TaskRunnable(crashlytics, app, constants, 24).run();
        assertEquals(Map.of("isCrashlyticsCollectionEnabled", false), constants.getTask().getResult());
    }

    @Test
    public void aNonFatalErrorAndLogLinesFromDartArePersistedOnlyWithAnOpenSession() throws Exception {
        DartSide dart = new DartSide();
        // The crash controller is reached through the engine's Crashlytics plugin and its
        // reporter, so the test sees the session the channel calls write to.
        CrashController controller = dart.engine.get(CollectionPlugin.class).reporter.controller;
        // recordError replies with null over the channel.
        assertNull(dart.invoke(CollectionPlugin.CHANNEL, StandardMethodCodec.INSTANCE, "Crashlytics#recordError", Map.of("exception", "layout overflow")));
        dart.invoke(CollectionPlugin.CHANNEL, StandardMethodCodec.INSTANCE, "Crashlytics#log", Map.of("message", "tapped pay"));
        // Log lines go to a file named after the current session, e.g. a session id "s1" gives
        // .crashlytics/s1_log.
        File log = new File(context.getFilesDir(), ".crashlytics/" + controller.currentSessionId + "_log");
        assertEquals(List.of("tapped pay"), java.nio.file.Files.readAllLines(log.toPath()));
        // While the handler marks an exception as being handled, an error sent from Dart is not
        // persisted.
        controller.exceptionHandler.handlingException.set(true);
        dart.invoke(CollectionPlugin.CHANNEL, StandardMethodCodec.INSTANCE, "Crashlytics#recordError", Map.of("exception", "while crashing"));
        controller.exceptionHandler.handlingException.set(false);
        // Clearing the session id leaves no open session for the next two calls.
        controller.currentSessionId = null;
        dart.invoke(CollectionPlugin.CHANNEL, StandardMethodCodec.INSTANCE, "Crashlytics#recordError", Map.of("exception", "no session"));
        dart.invoke(CollectionPlugin.CHANNEL, StandardMethodCodec.INSTANCE, "Crashlytics#log", Map.of("message", "no session"));
        // Only the two entries written while the session was open remain, so the calls made during
        // exception handling and without a session added no files.
        assertEquals(2, new File(context.getFilesDir(), ".crashlytics").list().length);
    }

    @Test
    public void messagingAutoInitFromDartIsSetAndReadBack() {
        Object reply = new DartSide().invoke(FlutterFirebaseMessagingPlugin.CHANNEL, StandardMethodCodec.INSTANCE,
                "Messaging#setAutoInitEnabled", Map.of("enabled", false));
        // The reply echoes the new setting under isAutoInitEnabled.
        assertEquals(Map.of("isAutoInitEnabled", false), reply);
        assertFalse(FirebaseMessaging.c().e.c());
    }

    @Test
    public void aServiceIntentIsHandledAndItsTaskAlwaysCompleted() {
        List<String> handled = new ArrayList<>();
        TaskCompletionSource<Object> done = new TaskCompletionSource<>();
        // The handler records the intent's action, and the job must complete the task whether or
        // not handling did anything with it.
        new TaskRunnable((IntentHandler) intent -> handled.add(intent.getAction()), new Intent("com.google.firebase.MESSAGING_EVENT"), done, 0).run();
        assertEquals(List.of("com.google.firebase.MESSAGING_EVENT"), handled);
        // The task ends successful with a null result.
        assertTrue(done.getTask().isSuccessful());
        assertNull(done.getTask().getResult());
    }

    @Test
    public void webViewClientCallsAreForwardedToDart() {
        List<String> channels = new ArrayList<>();
        List<ByteBuffer> messages = new ArrayList<>();
        // Records each channel and message and never replies, since only what is sent matters
        // here.
        BinaryMessenger messenger = new BinaryMessenger() {
            public void send(String channel, ByteBuffer message) {
                send(channel, message, null);
            }

            public void send(String channel, ByteBuffer message, BinaryReply callback) {
                channels.add(channel);
                messages.add(message);
            }

            public void setMessageHandler(String channel, BinaryMessageHandler handler) {
            }
        };
        // The registrar's codec is used below to decode what the client sent.
        ProxyRegistrar registrar = new ProxyRegistrar(messenger, context);
        WebViewClientImpl client = new WebViewClientImpl(new WebViewClientApi(registrar));
        WebView view = new WebView(context);
        // Each run sends one message on the WebViewClient channel for its kind of call, in the
        // order run.
        new TaskRunnable(client, view, "certificate request", 1).run();
        new TaskRunnable(client, view, "loading request", 2).run();
        assertEquals(List.of("dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest",
                "dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading"), channels);
        // The buffer's position was left at its end, so it is rewound before decoding reads from
        // the first byte.
        messages.get(1).rewind();
        List<?> arguments = (List<?>) registrar.getCodec().decodeMessage(messages.get(1));
        // The first argument decodes to the same client object and the third to the request text.
        assertSame(client, arguments.get(0));
        assertEquals("loading request", arguments.get(2));
    }
}
