/*
 * Drives a device-security plugin through its method channel as Dart would. Each test builds a
 * DartSide and sends argument-free calls on the "safe_device" channel, encoded with the standard
 * method codec, then checks the decoded replies. The checks cover answers read from system
 * settings, the mock-location flag kept in the plugin's static shared state, and how location
 * update listeners are added on attach and dropped on detach.
 */
package device.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import io.bramerz.kfc.DartSide;
import io.flutter.plugin.common.StandardMethodCodec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLocationManager;

/** Dart's "safe_device" calls reach the plugin the app's Flutter engine attached and come back as replies. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSecurityPluginTest {
    private DartSide dart;
    private Context context;

    @Before
    public void start() {
        context = RuntimeEnvironment.getApplication();
        // A new DartSide before each test, so each test talks to a freshly attached plugin.
        dart = new DartSide();
    }

    private Object call(String method) {
        // Arguments are null because none of the checks here takes any. The reply comes back
        // decoded by the same codec.
        return dart.invoke("safe_device", StandardMethodCodec.INSTANCE, method, null);
    }

    @Test
    public void answersEachCheckOverTheChannel() {
        assertEquals("Android " + Build.VERSION.RELEASE, call("getPlatformVersion"));
        // ADB on and developer settings off are written to the global settings, so the two checks
        // below must give opposite answers.
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 1);
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
        assertEquals(true, call("usbDebuggingCheck"));
        assertEquals(false, call("isDevelopmentModeEnable"));
        // External storage is expected false, while the root and real-device checks are only
        // required to answer with a Boolean.
        assertEquals(false, call("isOnExternalStorage"));
        assertTrue(call("isJailBroken") instanceof Boolean);
        assertTrue(call("isRealDevice") instanceof Boolean);
        // A method the plugin does not handle is expected to come back as the string
        // notImplemented.
        assertEquals("notImplemented", call("unknownMethod"));
    }

    @Test
    public void mockLocationIsReportedOnlyAfterTheListenerSawOne() {
        assertEquals(false, call("isMockLocation"));
        // A plain location report leaves the flag off; only onMockLocationsDetected turns it on.
        DeviceSecurityPlugin.sharedState.onNewLocationAvailable(1.0, 2.0);
        assertEquals(false, call("isMockLocation"));
        DeviceSecurityPlugin.sharedState.onMockLocationsDetected();
        assertEquals(true, call("isMockLocation"));
    }

    @Test
    public void locationUpdatesAskedOnAttachStopWhenTheEngineDetaches() {
        // Robolectric's shadow of the location manager lists the registered update listeners, so
        // the test counts them.
        ShadowLocationManager locations = shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        // This count is the baseline that the detach below must return to.
        int before = locations.getLocationUpdateListeners().size();
        // The permission is granted before the new DartSide is made, so attaching it finds fine
        // location allowed and asks for updates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        DartSide granted = new DartSide();
        assertTrue(locations.getLocationUpdateListeners().size() > before);
        // Pausing, stopping and destroying the activity detaches the engine, which must remove the
        // listeners the attach added.
        granted.controller.pause().stop().destroy();
        assertEquals(before, locations.getLocationUpdateListeners().size());
    }
}
