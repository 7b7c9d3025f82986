// Stand-in for FlutterFire's FlutterFirebaseCrashlyticsPlugin: attached to the engine, it registers with the
// firebase_core plugin registry and takes Dart's calls on its channel: Crashlytics#recordError persists a non-fatal
// error of the open session (app.tasks2.TaskRunnable kind 12; the session opens on attach, its reports under the
// files folder's .crashlytics), Crashlytics#log reports its message (kind 25) to the reporter, set as the app's
// error recorder, which keeps it as the session's log. Its constants for an app are gathered
// on the plugin pool (kind 24); collection follows the switch the app set, else the app's data-collection switch.
package crashlyticsplugin;

import app.tasks2.TaskRunnable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import crashreport.CrashController;
import crashreport.CrashReporter;
import crashreport.ExceptionHandler;

import errorreporting.ErrorReporting;

import firebaseapp.AppInstance;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;
import io.flutter.plugins.firebase.crashlytics.FlutterError;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;

import reporting.ReportPersister;

public final class CollectionPlugin implements FlutterFirebasePlugin, FlutterPlugin, MethodChannel.MethodCallHandler {
    public static final String CHANNEL = "plugins.flutter.io/firebase_crashlytics";

    public volatile Boolean collectionEnabled;
    public CrashReporter reporter;
    private MethodChannel channel;

    public static Boolean isCollectionEnabled(CollectionPlugin plugin, AppInstance app) {
        Boolean enabled = plugin.collectionEnabled;
        return enabled != null ? enabled : app.isDataCollectionEnabled();
    }

    @Override
    public Task<Map<String, Object>> getPluginConstantsForFirebaseApp(AppInstance app) {
        TaskCompletionSource<Map<String, Object>> source = new TaskCompletionSource<>();
        FlutterFirebasePluginRegistry.cachedThreadPool.execute(new TaskRunnable(this, app, source, 24));
        return source.getTask();
    }

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        File reports = new File(binding.getApplicationContext().getFilesDir(), ".crashlytics");
        reporter = new CrashReporter(new CrashController(new ExceptionHandler(), new ReportPersister(reports)));
        reporter.controller.currentSessionId = UUID.randomUUID().toString().replace("-", "");
        ErrorReporting.recorder = reporter;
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
        Map arguments = (Map) call.arguments;
        switch (call.method) {
            case "Crashlytics#recordError" -> FlutterFirebasePluginRegistry.cachedThreadPool.execute(() -> {
                new TaskRunnable(reporter, new FlutterError((String) arguments.get("exception")), Collections.emptyMap(), 12).run();
                result.success(null);
            });
            case "Crashlytics#log" -> {
                new TaskRunnable(call.method, arguments.get("message"), new ErrorReporting(), 25).run();
                result.success(null);
            }
            default -> result.notImplemented();
        }
    }
}
