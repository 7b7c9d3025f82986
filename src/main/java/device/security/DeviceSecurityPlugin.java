/*
 * Answers a Flutter method channel named "safe_device" with device-integrity checks: root
 * indicators, emulator indicators, install on external storage, the developer-options and
 * USB-debugging settings, and a mock-location flag. On attach it keeps the application context and
 * builds a LocationAssistantListener that holds a LocationAssistant. It publishes that listener in
 * the static sharedState and, if fine location permission is already granted, starts fused
 * location updates on the main looper. onMethodCall runs the requested check inline and replies
 * with a Boolean or a version string. Detach removes the location callback and clears the context,
 * so checks that read the context need an attached engine.
 */
package device.security;

import safedevice.LocationAssistant;

import io.flutter.plugin.common.MethodChannel;

import probe.DeviceProbe;

import androidx.core.content.ContextCompat;

import safedevice.LocationAssistantListener;

import com.google.android.gms.location.LocationCallback;

import com.google.android.gms.location.FusedLocationProviderClient;

import emulator.EmulatorChecks;

import io.flutter.plugin.common.MethodCall;

import com.google.android.gms.internal.measurement.t1;
import com.google.android.gms.location.LocationRequest;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

import io.flutter.plugin.common.MethodChannel.Result;

import io.flutter.plugin.common.MethodChannel.MethodCallHandler;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class DeviceSecurityPlugin implements FlutterPlugin, MethodCallHandler {
    /**
     * Set on attach and nulled on detach; the settings checks, the storage check and the
     * DeviceProbe in isJailBroken all read it, so they throw NullPointerException after detach.
     */
    public Context context;
    /**
     * Static so that detach and isMockLocation reach the listener built on attach; each attach
     * replaces it, and reading it before any attach gives null.
     */
    public static LocationAssistantListener sharedState;

    @Override
    public final void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        context = flutterPluginBinding.getApplicationContext();
        LocationAssistantListener state = new LocationAssistantListener();
        // Starts false, so isMockLocation answers false until this flag is set to true.
        state.mockEnabled = false;
        // The listener and the assistant point at each other; attach and detach later reach the
        // client, the request and the callback through locationBinding.
        state.locationBinding = new LocationAssistant(context, state);
        sharedState = state;
        LocationAssistant locationBinding = (LocationAssistant) state.locationBinding;
        // Location updates are only requested when the permission is already granted
        if (ContextCompat.checkSelfPermission((Context) locationBinding.context,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationRequest locationRequest = (LocationRequest) locationBinding.locationRequest;
            LocationCallback locationCallback = (LocationCallback) locationBinding.locationCallback;
            // Passing the main looper makes the fused client deliver callbacks on the main thread.
            Looper mainLooper = Looper.getMainLooper();
            ((FusedLocationProviderClient) locationBinding.locationClient)
                    .requestLocationUpdates(locationRequest, locationCallback, mainLooper);
        }
        // The name must match the channel name used on the Dart side, or calls never arrive here.
        MethodChannel channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "safe_device");
        channel.setMethodCallHandler(this);
    }

    @Override
    public final void onDetachedFromEngine(FlutterPluginBinding binding) {
        // The location updates requested on attach stop with the engine.
        LocationAssistant locationBinding = (LocationAssistant) sharedState.locationBinding;
        ((FusedLocationProviderClient) locationBinding.locationClient)
                .removeLocationUpdates((LocationCallback) locationBinding.locationCallback);
        // Only the context is cleared; sharedState keeps the old listener until the next attach
        // replaces it.
        context = null;
    }


    @Override
    public final void onMethodCall(MethodCall call, Result result) {
        // Each branch compares the method name with one supported string, and any unmatched name
        // gets notImplemented.
        if (((String) call.method).equals("getPlatformVersion")) {
            result.success("Android " + android.os.Build.VERSION.RELEASE);
        } else if (((String) call.method).equals("isJailBroken")) {
            result.success(isJailBroken());
        } else if (((String) call.method).equals("isRealDevice")) {
            result.success(isRealDevice());
        } else if (((String) call.method).equals("isOnExternalStorage")) {
            result.success(isOnExternalStorage());
        } else if (((String) call.method).equals("isDevelopmentModeEnable")) {
            result.success(isDevelopmentSettingsEnable());
        } else if (((String) call.method).equals("usbDebuggingCheck")) {
            result.success(isUsbDebuggingEnable());
        } else if (((String) call.method).equals("isMockLocation")) {
            // Only mockEnabled decides the reply; with it false the answer is false whether or not
            // a latitude and longitude have been recorded.
            LocationAssistantListener state = DeviceSecurityPlugin.sharedState;
            if (state.mockEnabled) {
                result.success(Boolean.TRUE);
            } else if (state.latitude != null && state.longitude != null) {
                result.success(Boolean.FALSE);
            } else {
                result.success(Boolean.FALSE);
            }
        } else {
            result.notImplemented();
        }
    }

    /**
     * Runs up to three stages and stops at the first that finds root: known su file paths, then
     * the output of which su, then DeviceProbe.isSuspicious.
     */
    private boolean isJailBroken() {
        boolean possibleCheck = false;

        String[] paths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su",
                "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su"};

        // One existing path is enough, so the loop breaks on the first match.
        for (String path : paths) {
            if (new File(path).exists()) {
                possibleCheck = true;
                break;
            }
        }
        if (possibleCheck == false) {
            Process process = null;
            try {
                // Any output line from which su counts as found; if the binary is missing, exec
                // throws, and the catch treats that as not found.
                process = Runtime.getRuntime().exec(
                        new String[]{"/system/xbin/which", "su"});
                BufferedReader in = new BufferedReader(new InputStreamReader(
                        process.getInputStream()));

                if (in.readLine() != null)
                    possibleCheck = true;
                else
                    possibleCheck = false;
            } catch (Throwable t) {
                possibleCheck = false;
            } finally {
                // The child process is destroyed on success and on failure so it does not outlive
                // the check.
                if (process != null) process.destroy();
            }
            if (possibleCheck == false) {
                // Only reached when neither the paths nor which found su; the probe is built with
                // the context and enabled set to false before isSuspicious is asked.
                DeviceProbe overallChecker = new DeviceProbe(2, context);
                overallChecker.enabled = false;
                t1.c = 0;
                String brand = Build.BRAND.toLowerCase();
                possibleCheck = !brand.contains("oneplus") && !brand.contains("moto") && !brand.contains("xiaomi")
                        && !brand.contains("lenovo") ? overallChecker.isSuspicious() : overallChecker.isSuspicious();
            }
        }

        return possibleCheck;
    }



    /**
     * Returns true only when every emulator test is false. The OR chain stops at the first true
     * test, so hasQemuProp and the file checks run only when all build-field tests before them are
     * false.
     */
    private boolean isRealDevice() {
        // For example, a HARDWARE of "ranchu" or a FINGERPRINT starting with "generic" marks an
        // emulator. A BOARD of "QC_Reference_Phone" counts unless the manufacturer is xiaomi,
        // ignoring case. A HOST starting with "Build" counts unless the manufacturer is sony.
        boolean isEmulator = Build.FINGERPRINT.startsWith("generic") ||
                Build.FINGERPRINT.startsWith("unknown") ||
                Build.MODEL.contains("google_sdk") ||
                Build.MODEL.contains("Emulator") ||
                Build.MODEL.contains("Android SDK built for x86") ||
                Build.MANUFACTURER.contains("Genymotion") ||
                Build.MODEL.startsWith("sdk_") ||
                Build.DEVICE.startsWith("emulator") ||
                (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
                "google_sdk".equals(Build.PRODUCT) ||
                ("QC_Reference_Phone".equals(Build.BOARD) &&
                        !"xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) ||
                Build.MANUFACTURER.contains("Genymotion") ||
                (Build.HOST.startsWith("Build") && !Build.MANUFACTURER.equalsIgnoreCase("sony")) ||
                (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
                "google_sdk".equals(Build.PRODUCT) ||
                hasQemuProp() ||
                Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu") ||
                Build.PRODUCT.contains("vbox86p") ||
                Build.PRODUCT.toLowerCase().contains("nox") ||
                Build.BOARD.toLowerCase().contains("nox") ||
                Build.HARDWARE.toLowerCase().contains("nox") ||
                Build.MODEL.toLowerCase().contains("droid4x") ||
                "vbox86".equals(Build.HARDWARE) ||
                isEmuBasedOnFiles();
        return !isEmulator;

    }



    /**
     * Reads ro.kernel.qemu through the class loaded by SystemPropertiesHolder, and only the exact
     * value "1" counts. Any failure leaves ret null and gives false, including the
     * NullPointerException thrown when that class was not found.
     */
    private boolean hasQemuProp() {
        String ret = null;

        try {
            ret = (String) SystemPropertiesHolder.systemPropertiesClass.getMethod("get", String.class)
                    .invoke(null, "ro.kernel.qemu");
        } catch (Exception ignore) {
            //ignore
        }

        return "1".equals(ret);
    }

    /**
     * True if matchesAny reports a hit for any of the five EmulatorChecks lists; evaluation stops
     * at the first list that matches.
     */
    private boolean isEmuBasedOnFiles() {
        final ArrayList<String> qemuFiles = EmulatorChecks.qemuFiles;
        final ArrayList<String> qemuDrivers = EmulatorChecks.qemuDrivers;
        final ArrayList<String> qemuProps = EmulatorChecks.qemuProps;
        final ArrayList<String> qemuDevices = EmulatorChecks.qemuDevices;
        final ArrayList<String> qemuSockets = EmulatorChecks.qemuSockets;

        return EmulatorChecks.matchesAny(qemuFiles) || EmulatorChecks.matchesAny(qemuDrivers) ||
                EmulatorChecks.matchesAny(qemuProps) || EmulatorChecks.matchesAny(qemuDevices) ||
                EmulatorChecks.matchesAny(qemuSockets);

    }

    /**
     * getInt returns the default 0 when the setting is absent, so a missing setting counts as
     * disabled and any non-zero value as enabled.
     */
    private boolean isUsbDebuggingEnable() {
        return Settings.Global.getInt(context.getContentResolver(),
                Settings.Global.ADB_ENABLED, 0) != 0;
    }

    /**
     * Same rule as the USB check: absent or 0 means off, any other value means on.
     */
    private boolean isDevelopmentSettingsEnable() {
        return Settings.Global.getInt(context.getContentResolver(),
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }

    /**
     * The primary test is the FLAG_EXTERNAL_STORAGE bit on this app's own ApplicationInfo, which
     * is looked up by its package name.
     */
    private boolean isOnExternalStorage() {
        boolean res = false;
        Context context = this.context;
        PackageManager m = context.getPackageManager();
        try {
            PackageInfo p = m.getPackageInfo(context.getPackageName(), 0);

            //On external storage
            res = (p.applicationInfo.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) == ApplicationInfo.FLAG_EXTERNAL_STORAGE;
        } catch (PackageManager.NameNotFoundException e) {
            // Package info unavailable: fall back to the location of the files directory
            try {
                // A path such as "/data/user/0/pkg/files" gives false because it starts with
                // "/data/", and "/mnt/sdcard/files" gives true. A path like
                // "/storage/emulated/0/files" gives false because it contains neither marker.
                String absolutePath = context.getFilesDir().getAbsolutePath();
                res = absolutePath.startsWith("/data/") == false &&
                        (absolutePath.contains("/mnt/") || absolutePath.contains("/sdcard/"));
            } catch (Throwable t) {
                // Any error in the fallback reports the app as not on external storage.
                res = false;
            }
        }

        return res;
    }
}
