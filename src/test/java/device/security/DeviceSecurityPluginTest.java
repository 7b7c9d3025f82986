package device.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import io.flutter.embedding.engine.dart.DartMessenger;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Dart's "safe_device" calls reach the plugin through the engine's messenger and come back as replies. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSecurityPluginTest {
    private final DartMessenger messenger = new DartMessenger();
    private final Map<String, Object> replies = new HashMap<>();
    private Context context;

    @Before
    public void attach() {
        context = RuntimeEnvironment.getApplication();
        new DeviceSecurityPlugin().onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(context, messenger));
    }

    private Object call(String method) {
        replies.remove(method);
        new MethodChannel(messenger.peer, "safe_device").invokeMethod(method, null, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                replies.put(method, result);
            }

            @Override
            public void error(String code, String message, Object details) {
                replies.put(method, "error " + code);
            }

            @Override
            public void notImplemented() {
                replies.put(method, "notImplemented");
            }
        });
        return replies.get(method);
    }

    @Test
    public void answersEachCheckOverTheChannel() {
        assertEquals("Android " + Build.VERSION.RELEASE, call("getPlatformVersion"));
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 1);
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
        assertEquals(true, call("usbDebuggingCheck"));
        assertEquals(false, call("isDevelopmentModeEnable"));
        assertEquals(false, call("isOnExternalStorage"));
        assertTrue(call("isJailBroken") instanceof Boolean);
        assertTrue(call("isRealDevice") instanceof Boolean);
        assertEquals("notImplemented", call("unknownMethod"));
    }

    @Test
    public void mockLocationIsReportedOnlyAfterTheListenerSawOne() {
        assertEquals(false, call("isMockLocation"));
        DeviceSecurityPlugin.sharedState.onNewLocationAvailable(1.0, 2.0);
        assertEquals(false, call("isMockLocation"));
        DeviceSecurityPlugin.sharedState.onMockLocationsDetected();
        assertEquals(true, call("isMockLocation"));
    }
}
