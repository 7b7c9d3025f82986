/*
 * Robolectric tests for AppMessagingHandler, built through a different constructor for each job:
 * platform-channel decoding, push click actions, storage encryption, task execution, dependent
 * work ids, backend lookup, crypto registration, RTSP control, media event forwarding, extractor
 * loading, request properties, action modes, font results, RPC retry, task completion and insets
 * text. Two tests instead drive plugins through DartSide. Channel calls are encoded, posted and
 * the main looper idled, so replies are read synchronously. The security module, which is static,
 * is reset in a finally block after its test.
 */
package app.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;
import androidx.core.provider.FontsContractCompat;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.model.Dependency;
import androidx.work.impl.model.WorkSpec;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.crypto.tink.PrimitiveSet;
import com.google.crypto.tink.PrimitiveWrapper;
import com.google.crypto.tink.internal.PrimitiveConstructor;

import encryption.StorageEncryptionState;
import encryption.StorageEncryptionVersion;

import io.bramerz.kfc.DartSide;
import io.flutter.embedding.engine.dart.DartMessenger;
import io.flutter.plugin.common.FlutterException;
import io.flutter.plugin.common.JSONMethodCodec;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodCodec;
import io.flutter.plugin.common.StandardMethodCodec;

import initialisation.InitConfig;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import model.InstanceMeta;
import model.SdkInstance;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import remoteconfig.RemoteConfig;

import storage.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class AppMessagingHandlerTest {
    /**
     * The shared Robolectric application backs preferences, databases and recorded activity starts
     * in every test.
     */
    private final Application context = org.robolectric.RuntimeEnvironment.getApplication();

    /**
     * Uses the same appId for meta and init config. The appId also suffixes the preference keys
     * and keys the storage cache checked in storageEncryptionSwitch.
     */
    private static SdkInstance instance(String appId) {
        return new SdkInstance(new InstanceMeta(appId, true), new InitConfig(appId), new RemoteConfig());
    }

    /** Sends a method call from the Dart end and returns the decoded reply (null = not implemented). */
    private static Object call(DartMessenger messenger, String channel, MethodCodec codec, String method, Object args) {
        AtomicReference<Object> reply = new AtomicReference<>();
        messenger.peer.send(channel, codec.encodeMethodCall(new MethodCall(method, args)), answer -> {
            try {
                reply.set(answer == null ? "<none>" : codec.decodeEnvelope(answer));
            } catch (FlutterException e) {
                reply.set(e);
            }
        });
        // Idling runs the posted call and its reply callback. Without it, reply would still be
        // unset when read.
        shadowOf(Looper.getMainLooper()).idle();
        // A null return means either a decoded null result or that no reply arrived while idling.
        return reply.get();
    }

    @Test
    public void platformChannelDecodesSystemChromeCalls() throws Exception {
        DartMessenger messenger = new DartMessenger();
        AppMessagingHandler platform = new AppMessagingHandler(messenger);
        Map<String, Object> delivered = new HashMap<>();
        // Each successful call hands its method name and decoded value to this consumer, so the
        // latest result per method ends up in delivered.
        platform.secondary = (java.util.function.BiConsumer<String, Object>) delivered::put;
        // The platform channel uses JSON, so arguments are JSONArray, JSONObject or a bare string.
        JSONMethodCodec codec = JSONMethodCodec.INSTANCE;

        // Each orientation list is checked only by the value delivered for it. A successful call
        // replies with a null result, and an empty list is delivered as -1 rather than rejected.
        assertNull(call(messenger, "flutter/platform", codec, "SystemChrome.setPreferredOrientations", new JSONArray("[\"DeviceOrientation.portraitUp\"]")));
        assertEquals(1, delivered.get("SystemChrome.setPreferredOrientations"));
        call(messenger, "flutter/platform", codec, "SystemChrome.setPreferredOrientations", new JSONArray("[\"DeviceOrientation.landscapeLeft\"]"));
        assertEquals(0, delivered.get("SystemChrome.setPreferredOrientations"));
        call(messenger, "flutter/platform", codec, "SystemChrome.setPreferredOrientations", new JSONArray("[\"DeviceOrientation.portraitUp\",\"DeviceOrientation.portraitDown\"]"));
        assertEquals(12, delivered.get("SystemChrome.setPreferredOrientations"));
        call(messenger, "flutter/platform", codec, "SystemChrome.setPreferredOrientations", new JSONArray());
        assertEquals(-1, delivered.get("SystemChrome.setPreferredOrientations"));

        call(messenger, "flutter/platform", codec, "SystemChrome.setEnabledSystemUIOverlays", new JSONArray("[\"SystemUiOverlay.bottom\",\"SystemUiOverlay.top\"]"));
        // Overlays are delivered as a list in the order they were given, bottom before top.
        assertEquals(Arrays.asList(j9.b_2.BOTTOM_OVERLAYS, j9.b_2.TOP_OVERLAYS), delivered.get("SystemChrome.setEnabledSystemUIOverlays"));
        // The UI mode argument is a single string, not a list.
        call(messenger, "flutter/platform", codec, "SystemChrome.setEnabledSystemUIMode", "SystemUiMode.immersive");
        assertEquals(2, delivered.get("SystemChrome.setEnabledSystemUIMode"));
        call(messenger, "flutter/platform", codec, "SystemChrome.setEnabledSystemUIMode", "SystemUiMode.edgeToEdge");
        assertEquals(4, delivered.get("SystemChrome.setEnabledSystemUIMode"));

        // The expected style keeps the colour 255 as given and leaves the null navigation colour
        // null. Brightness.dark arrives as 2, and the absent navigation brightness key reads as 0.
        call(messenger, "flutter/platform", codec, "SystemChrome.setSystemUIOverlayStyle", new JSONObject("{\"statusBarColor\":255,\"statusBarIconBrightness\":\"Brightness.dark\",\"systemNavigationBarColor\":null}"));
        O8.i_2 style = (O8.i_2) delivered.get("SystemChrome.setSystemUIOverlayStyle");
        assertEquals(Integer.valueOf(255), style.statusBarColor);
        assertEquals(2, style.statusBarIconBrightness);
        assertNull(style.systemNavigationBarColor);
        assertEquals(0, style.systemNavigationBarIconBrightness);

        // unknown names are answered with an error and nothing is delivered
        delivered.clear();
        Object error = call(messenger, "flutter/platform", codec, "SystemChrome.setPreferredOrientations", new JSONArray("[\"DeviceOrientation.sideways\"]"));
        assertEquals("No such DeviceOrientation: DeviceOrientation.sideways", ((FlutterException) error).getMessage());
        // An unknown UI mode and an unknown brightness name are answered with errors too.
        assertTrue(call(messenger, "flutter/platform", codec, "SystemChrome.setEnabledSystemUIMode", "SystemUiMode.fullscreen") instanceof FlutterException);
        assertTrue(call(messenger, "flutter/platform", codec, "SystemChrome.setSystemUIOverlayStyle", new JSONObject("{\"statusBarIconBrightness\":\"Brightness.grey\"}")) instanceof FlutterException);
        assertTrue(delivered.isEmpty());
    }

    @Test
    public void permissionsOverTheMethodChannelOfTheAppsEngine() {
        DartSide dart = new DartSide();
        String channel = "flutter.baseflow.com/permissions/methods";
        StandardMethodCodec codec = StandardMethodCodec.INSTANCE;

        // Answers are compared as plain integers. Code 3 must still get an Integer back rather
        // than an error.
        assertEquals(0, dart.invoke(channel, codec, "checkPermissionStatus", 37));
        assertEquals(1, dart.invoke(channel, codec, "checkServiceStatus", 16));
        assertEquals(2, dart.invoke(channel, codec, "checkServiceStatus", 99));
        assertTrue(dart.invoke(channel, codec, "checkServiceStatus", 3) instanceof Integer);

        // The call answers true and starts the app-details settings screen for this package, which
        // the shadow records as the next started activity.
        assertEquals(Boolean.TRUE, dart.invoke(channel, codec, "openAppSettings", null));
        Intent settings = shadowOf(context).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + context.getPackageName(), settings.getDataString());

        // the calendar needs the user's grant: the reply waits for the activity's result, and a request meanwhile
        // is refused; camera is not in the manifest: denied without asking
        List<Object> pending = dart.call(channel, codec, "requestPermissions", Arrays.asList(37, 1));
        assertEquals(Arrays.asList("android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"),
                Arrays.asList(shadowOf(dart.activity).getLastRequestedPermission().requestedPermissions));
        // While the first request waits for the activity result, a second request is refused at
        // once with this error code.
        assertEquals("PermissionHandler.PermissionManager", ((FlutterException) dart.invoke(channel, codec, "requestPermissions", Arrays.asList(17))).code);
        assertTrue(pending.isEmpty());
        dart.grantPermissionRequest();
        // After the grant, the reply maps each requested code to a value and also carries an entry
        // for code 0.
        assertEquals(Map.of(0, 1, 1, 0, 37, 1), DartSide.await(pending));

        // granted permissions are answered at once
        assertEquals(Map.of(37, 1), dart.invoke(channel, codec, "requestPermissions", Arrays.asList(37)));
        assertEquals(Boolean.FALSE, dart.invoke(channel, codec, "shouldShowRequestPermissionRationale", 37));
        // A method the plugin does not handle comes back as the notImplemented marker.
        assertEquals("notImplemented", dart.invoke(channel, codec, "unknownMethod", null));
    }

    @Test
    public void locationStreamAsksForThePermissionAndStartsOnceGrantedUntilCancelled() {
        DartSide dart = new DartSide();
        N5.d_2 delegate = dart.engine.get(com.lyokone.location.LocationPlugin.class).delegate;
        String channel = "lyokone/locationstream";
        // listen answers null at once, while the permission request is still pending; registration
        // waits for the grant.
        assertNull(dart.invoke(channel, StandardMethodCodec.INSTANCE, "listen", null));
        assertEquals("android.permission.ACCESS_FINE_LOCATION", shadowOf(dart.activity).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(delegate.v.listeners.contains(delegate.z));
        dart.grantPermissionRequest();
        assertTrue(delegate.v.listeners.contains(delegate.z));
        dart.invoke(channel, StandardMethodCodec.INSTANCE, "cancel", null);
        // After cancel the registration is undone and the last checked reference is cleared.
        assertFalse(delegate.v.listeners.contains(delegate.z));
        assertNull(delegate.G);
    }

    @Test
    public void inAppApiRequestDecoration() {
        // This constructor takes the SDK instance and a map. The two append methods add query
        // parameters to the builder in place.
        AppMessagingHandler api = new AppMessagingHandler(instance("api"), new HashMap());
        Uri.Builder builder = Uri.parse("https://host/v1/inapp").buildUpon();
        api.appendDeviceType(builder, coremodel.DeviceType.MOBILE);
        api.appendOsType(builder, new F6.InAppBaseRequest(new i7.PlatformInfo("ANDROID")));
        Uri uri = builder.build();
        // The device type's name and the platform string become the parameter values.
        assertEquals("MOBILE", uri.getQueryParameter("device_type"));
        assertEquals("ANDROID", uri.getQueryParameter("moe_os_type"));

        Uri.Builder tv = Uri.parse("https://host/v1/inapp").buildUpon();
        api.appendDeviceType(tv, coremodel.DeviceType.TV);
        api.appendOsType(tv, new F6.InAppBaseRequest(new i7.PlatformInfo(null)));
        // A TV device type and a null platform add no parameters at all.
        assertTrue(tv.build().getQueryParameterNames().isEmpty());
    }

    @Test
    public void pushClickToAction() {
        SdkInstance sdk = instance("push");
        Bundle deepLink = new Bundle();
        deepLink.putString("moe_action", "{\"actions\":[{\"name\":\"copy\",\"value\":\"x\"},{\"name\":\"navigate\",\"type\":\"deepLink\",\"value\":\"app://shop/item\",\"kvPairs\":{\"id\":\"7\"}}]}");
        A6.NotificationClickAction action = new AppMessagingHandler(deepLink, sdk).buildNotificationAction();
        assertEquals("app://shop/item?id=7", action.uri.toString());

        Bundle screen = new Bundle();
        screen.putString("moe_action", "{\"actions\":[{\"name\":\"navigate\",\"type\":\"screenName\",\"value\":\"Main\",\"kvPairs\":{\"tab\":\"2\"}}]}");
        // Screen-name navigation carries its kvPairs as bundle extras instead of a URI.
        assertEquals("2", new AppMessagingHandler(screen, sdk).buildNotificationAction().bundle.getString("tab"));
        Bundle screenWithoutExtras = new Bundle();
        screenWithoutExtras.putString("moe_action", "{\"actions\":[{\"name\":\"navigate\",\"type\":\"screenName\",\"value\":\"Main\"}]}");
        // Without kvPairs, screen-name navigation builds no action at all.
        assertNull(new AppMessagingHandler(screenWithoutExtras, sdk).buildNotificationAction());

        Bundle web = new Bundle();
        web.putString("gcm_webUrl", "https://b.example");
        web.putString("moe_webUrl", "https://a.example");
        // With both web URL keys present, moe_webUrl is used and gcm_webUrl is ignored.
        assertEquals("https://a.example", new AppMessagingHandler(web, sdk).buildNotificationAction().uri.toString());
        Bundle blank = new Bundle();
        blank.putString("gcm_webUrl", "  ");
        // A blank URL counts as absent: the fallback action has no URI and carries the original
        // bundle object itself.
        A6.NotificationClickAction fallback = new AppMessagingHandler(blank, sdk).buildNotificationAction();
        assertNull(fallback.uri);
        assertSame(blank, fallback.bundle);

        Bundle broken = new Bundle();
        broken.putString("moe_action", "not json");
        // Unparsable action JSON yields null rather than an exception.
        assertNull(new AppMessagingHandler(broken, sdk).buildNotificationAction());
    }

    @Test
    public void storageEncryptionSwitch() {
        SdkInstance sdk = instance("enc");
        AppMessagingHandler helper = new AppMessagingHandler(12, context, sdk, false);

        // Saving writes two per-instance preferences whose keys end with the app id: the state as
        // an int (1 here) and the version by its enum name.
        helper.saveEncryptionState(StorageEncryptionState.NON_ENCRYPTED, StorageEncryptionVersion.ENCRYPTED_V2);
        SharedPreferences prefs = PreferenceStore.getPreferences(context);
        assertEquals(1, prefs.getInt("is_storage_encryption_enabled" + "enc", -1));
        assertEquals("ENCRYPTED_V2", prefs.getString(app.tasks2.TaskRunnable.KEY_STORAGE_VERSION + "enc", null));

        // decrypt: the encrypted preference file goes and the instance's cached storage is dropped
        context.getSharedPreferences("pref_moe_encrypted", Context.MODE_PRIVATE).edit().putString("k", "v").commit();
        Z6.StorageProvider.storageFor(context, sdk);
        helper.clearEncryptedStorage(context, sdk, StorageEncryptionVersion.ENCRYPTED_V1);
        assertTrue(context.getSharedPreferences("pref_moe_encrypted", Context.MODE_PRIVATE).getAll().isEmpty());
        assertFalse(Z6.StorageProvider.storageCache.containsKey("enc"));

        // encrypt: the plain interactions are moved into the encrypted database, the plain one is deleted
        List<StorageEncryptionVersion> migrated = new ArrayList<>();
        // securityModule is static, so the stub is installed only for this block. It records the
        // version each migration starts from and does nothing else.
        checks.ConfigChecks.securityModule = new checks.StorageSecurity() {
            @Override public void encrypt(Context c, SdkInstance i) {}
            @Override public void decrypt(Context c, SdkInstance i, StorageEncryptionVersion v) {}
            @Override public void migrate(Context c, SdkInstance i, StorageEncryptionVersion from) { migrated.add(from); }
        };
        try {
            // A plain interactions database with one row gives the migration something to copy.
            SQLiteDatabase plain = context.openOrCreateDatabase("MOEInteractions", Context.MODE_PRIVATE, null);
            plain.execSQL("CREATE TABLE DATAPOINTS (_id INTEGER PRIMARY KEY, details TEXT)");
            plain.execSQL("INSERT INTO DATAPOINTS (details) VALUES ('opened')");
            plain.close();
            // Encryption is switched on in the instance's config and the storage cached again
            // before the call. One call is then checked for migrating, deleting the plain database
            // and dropping the cache entry.
            sdk.initConfig.storageSecurityConfig.storageEncryption.isEnabled = true;
            Z6.StorageProvider.storageFor(context, sdk);
            helper.deleteInteractionData(context, sdk);
            assertEquals(Collections.singletonList(StorageEncryptionVersion.NON_ENCRYPTED), migrated);
            assertFalse(Arrays.asList(context.databaseList()).contains("MOEInteractions"));
            // openOrCreateDatabase would create an empty file, so finding the copied row is what
            // proves the data was moved.
            SQLiteDatabase encrypted = context.openOrCreateDatabase("MOEInteractions_Encrypted", Context.MODE_PRIVATE, null);
            Cursor cursor = encrypted.rawQuery("SELECT details FROM DATAPOINTS", null);
            assertTrue(cursor.moveToFirst());
            assertEquals("opened", cursor.getString(0));
            cursor.close();
            encrypted.close();
            assertFalse(Z6.StorageProvider.storageCache.containsKey("enc"));
        } finally {
            checks.ConfigChecks.securityModule = null;
        }
    }

    @Test
    public void backgroundExecutionOnPoolAndSingleThread() throws Exception {
        // submitTask is expected to run tasks one at a time on a single thread in order.
        // executeTask must allow at least two tasks at once.
        AppMessagingHandler async = new AppMessagingHandler(22);
        List<Integer> order = Collections.synchronizedList(new ArrayList<>());
        List<String> threads = Collections.synchronizedList(new ArrayList<>());
        // Six count-downs: three single-thread tasks, two waiting pool tasks and one plain pool
        // task.
        CountDownLatch done = new CountDownLatch(6);
        for (int i = 0; i < 3; i++) {
            int n = i;
            async.submitTask(() -> {
                order.add(n);
                threads.add(Thread.currentThread().getName());
                done.countDown();
            });
        }
        CountDownLatch blocked = new CountDownLatch(1);
        CountDownLatch both = new CountDownLatch(2);
        // two pool tasks that wait for each other only finish when they run at the same time
        for (int i = 0; i < 2; i++) {
            async.executeTask(() -> {
                both.countDown();
                try {
                    // The timeout keeps a pool that runs tasks one by one from hanging the test.
                    // In that case both stays above zero and the later check fails.
                    both.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
                done.countDown();
            });
        }
        async.executeTask(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList(0, 1, 2), order);
        // All three submitted tasks report the same thread name.
        assertEquals(1, new java.util.HashSet<>(threads).size());
        assertEquals(0, both.getCount());

        // a rejected task is logged, not thrown
        ((java.util.concurrent.ExecutorService) async.secondary).shutdown();
        // The shut-down executor rejects the task, so fail() never runs; the test passes only if
        // no exception escapes the submit call.
        async.submitTask(() -> fail());
        ((java.util.concurrent.ExecutorService) async.primary).shutdown();
        async.executeTask(() -> fail());
    }

    @Test
    public void workManagerDependentWorkIds() {
        // Runnable::run executes database work on the calling thread, so the inserts are visible
        // at once.
        WorkDatabase database = WorkDatabase.create(context, Runnable::run, new androidx.work.SystemClock(), true);
        database.workSpecDao().insertWorkSpec(new WorkSpec("first", "Worker"));
        database.workSpecDao().insertWorkSpec(new WorkSpec("second", "Worker"));
        database.workSpecDao().insertWorkSpec(new WorkSpec("third", "Worker"));
        // Both second and third name first as their prerequisite.
        database.dependencyDao().insertDependency(new Dependency("second", "first"));
        database.dependencyDao().insertDependency(new Dependency("third", "first"));
        AppMessagingHandler dao = new AppMessagingHandler((WorkDatabase_Impl) database);
        ArrayList ids = dao.getDependentWorkIds("first");
        // Sorted so the check does not depend on the order the query returns rows.
        Collections.sort(ids);
        assertEquals(Arrays.asList("second", "third"), ids);
        // An id with no dependents and a null id both give an empty list, not null.
        assertTrue(dao.getDependentWorkIds("third").isEmpty());
        assertTrue(dao.getDependentWorkIds(null).isEmpty());
        database.close();
    }

    @Test
    public void transportBackendLookupFromServiceMetadata() {
        AppMessagingHandler registry = new AppMessagingHandler(context, 5);
        CctBackendFactory factory = registry.createCctBackend("cct");
        assertNotNull(factory);
        // Each lookup builds a new factory; an unknown backend name gives null.
        assertNotSame(factory, registry.createCctBackend("cct"));
        assertNull(registry.createCctBackend("other"));
    }

    @Test
    public void cryptoRegistryRejectsNonEqualDuplicates() throws Exception {
        // primary is the constructor map whose size the test reads.
        AppMessagingHandler builder = new AppMessagingHandler(new H4.o_2(new HashMap(), new HashMap()));
        PrimitiveConstructor.PrimitiveConstructionFunction function = key -> "primitive";
        PrimitiveConstructor constructor = PrimitiveConstructor.create(function, com.google.crypto.tink.Key.class, CharSequence.class);
        // Registering the very same constructor object again is accepted and leaves one entry.
        builder.registerPrimitiveConstructor(constructor);
        builder.registerPrimitiveConstructor(constructor);
        assertEquals(1, ((Map) builder.primary).size());
        // the same key class building another primitive class is a constructor of its own
        builder.registerPrimitiveConstructor(PrimitiveConstructor.create(key -> 1, com.google.crypto.tink.Key.class, Integer.class));
        assertEquals(2, ((Map) builder.primary).size());
        try {
            // Same key and primitive classes with a different function is a clash and must raise
            // GeneralSecurityException.
            builder.registerPrimitiveConstructor(PrimitiveConstructor.create(key -> "other", com.google.crypto.tink.Key.class, CharSequence.class));
            fail();
        } catch (GeneralSecurityException expected) {
            assertTrue(expected.getMessage().startsWith("Attempt to register non-equal PrimitiveConstructor"));
        }

        PrimitiveWrapper wrapper = wrapper(String.class);
        builder.registerPrimitiveWrapper(wrapper);
        // Wrappers follow the same rule: the same object again is accepted, while another wrapper
        // for String is rejected and null throws NullPointerException.
        builder.registerPrimitiveWrapper(wrapper);
        try {
            builder.registerPrimitiveWrapper(wrapper(String.class));
            fail();
        } catch (GeneralSecurityException expected) {
            assertTrue(expected.getMessage().startsWith("Attempt to register non-equal PrimitiveWrapper"));
        }
        try {
            builder.registerPrimitiveWrapper(null);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    private static PrimitiveWrapper wrapper(Class input) {
        // getPrimitiveClass always returns Object, so only the input class tells wrappers apart.
        // Two wrappers built for String are separate, unequal objects.
        return new PrimitiveWrapper() {
            @Override public Object wrap(PrimitiveSet set) { return null; }
            @Override public Class getPrimitiveClass() { return Object.class; }
            @Override public Class getInputPrimitiveClass() { return input; }
        };
    }

    @Test
    public void rtspSessionControlAndMediaPieces() throws Exception {
        Uri session = Uri.parse("rtsp://127.0.0.1/stream");
        L0.v_2 source = new L0.v_2();
        L0.s period = new L0.s(source);
        B0.T_2 sessionListener = new B0.T_2(period);
        L0.n_2 client = new L0.n_2(session, sessionListener, new B0.T_2(period));
        AppMessagingHandler rtsp = new AppMessagingHandler(client);

        // With only 1 in the list the session fails with "DESCRIBE not supported."; with 1 and 2 a
        // single DESCRIBE request for the session URI is recorded.
        rtsp.checkDescribeSupport(new D5.c_2(com.google.common.collect.ImmutableList.of(1)));
        assertEquals("DESCRIBE not supported.", sessionListener.failure);
        rtsp.checkDescribeSupport(new D5.c_2(com.google.common.collect.ImmutableList.of(1, 2)));
        assertEquals(Collections.singletonList("DESCRIBE " + session), client.A.sent);

        L0.F_2 sdp = new L0.F_2();
        sdp.a.put("range", "npt=0-10");
        sdp.b.add(new L0.c_2(new L0.c_2.RtpMap(96, "h264"), "track1"));
        sdp.b.add(new L0.c_2(new L0.c_2.RtpMap(97, "X-UNKNOWN"), "track2"));
        // The range is npt=0-10 with one h264 track and one of an unknown format. Only the h264
        // track is kept, so a single loading entry is expected.
        rtsp.setupRtspSession(new L0.e_2(new L0.o_2(), sdp));
        assertEquals(1, period.y.size());
        assertTrue(((L0.r_2) period.y.get(0)).loading);
        assertEquals(10_000_000L, source.F);
        assertTrue(source.G);
        assertFalse(source.H);
        assertTrue(client.J);

        L0.F_2 badRange = new L0.F_2();
        badRange.a.put("range", "clock=x");
        // A range not in npt form fails with "SDP format error."
        rtsp.setupRtspSession(new L0.e_2(new L0.o_2(), badRange));
        assertEquals("SDP format error.", sessionListener.failure);
        L0.F_2 noTrack = new L0.F_2();
        noTrack.b.add(new L0.c_2(new L0.c_2.RtpMap(97, "X-UNKNOWN"), "t"));
        // A description whose only track has an unknown format fails with "No playable track."
        rtsp.setupRtspSession(new L0.e_2(new L0.o_2(), noTrack));
        assertEquals("No playable track.", sessionListener.failure);

        client.I = 0;
        // Applying the config with id session-1 is expected to store that id, advance the counter
        // from 0 to 1 and continue setup once.
        rtsp.applySessionConfig(new B0.T_2(new B0.L_2("session-1", 60000)));
        assertEquals(1, client.I);
        assertEquals("session-1", client.E);
        assertEquals(1, client.setupContinued);

        Uri trackUri = Uri.parse("rtsp://127.0.0.1/stream/track1");
        // The playback response's per-track values, 1234 and 7, are expected on the loadable of
        // the matching track URI.
        rtsp.startPlayback(new M3.O0_2(new L0.C_2(0, 10000), com.google.common.collect.ImmutableList.of(new L0.D_2(1234L, 7, trackUri))));
        assertEquals(2, client.I);
        assertEquals(30000L, client.G.interval);
        L0.f_2 loadable = ((L0.r_2) period.y.get(0)).a.b;
        assertEquals(1234L, loadable.B.i);
        assertEquals(7, loadable.B.j);

        client.M = 5_000_000L;
        rtsp.resumeRtsp();
        assertEquals(1, client.I);
        // A single play request is recorded with 5000.
        assertEquals(Collections.singletonList(5000L), client.playRequests);
        try {
            // Resuming a second time throws IllegalStateException.
            rtsp.resumeRtsp();
            fail();
        } catch (IllegalStateException expected) {
        }

        // media events of a child period are re-posted with playlist ids; unknown periods are dropped
        List<String> forwarded = new ArrayList<>();
        P0.F_2 player = new P0.F_2() {
            @Override public void i(int window, P0.A_2 id, P0.s info, M0.g_2 data) { forwarded.add("started " + window + " " + id.a); }
            @Override public void j(int window, P0.A_2 id, P0.s info, M0.g_2 data, java.io.IOException e, boolean canceled) { forwarded.add("error " + window); }
        };
        z0.S_2 holder = new z0.S_2("holder");
        holder.c.add(new P0.A_2("child", 5));
        holder.d = 3;
        // Events are re-posted on the main looper, so nothing reaches the player until it is
        // idled.
        AppMessagingHandler forwarding = new AppMessagingHandler(0, holder, new l4.m_2(new v0.q_2(new Handler(Looper.getMainLooper())), player), false);
        forwarding.i(2, new P0.A_2("child", 5), new P0.s(trackUri, 10), new M0.g_2(1, 2));
        forwarding.j(2, new P0.A_2("child", 5), new P0.s(trackUri, 10), new M0.g_2(1, 2), new java.io.IOException(), false);
        // An id not added to the holder is dropped, so only two events come through.
        forwarding.i(2, new P0.A_2("child", 9), new P0.s(trackUri, 10), new M0.g_2(1, 2));
        shadowOf(Looper.getMainLooper()).idle();
        // The window comes out as 5, not the 2 passed in, and the id as a pair of the holder name
        // and the child id.
        assertEquals(Arrays.asList("started 5 " + Pair.create("holder", "child"), "error 5"), forwarded);

        // extension extractors: created through the supplied constructor; a missing class latches to null
        AppMessagingHandler loader = new AppMessagingHandler((K2.s) () -> TestExtractor.class.getConstructor());
        assertTrue(loader.createExtractor() instanceof TestExtractor);
        int[] lookups = {0};
        AppMessagingHandler missing = new AppMessagingHandler((K2.s) () -> {
            lookups[0]++;
            throw new ClassNotFoundException("ext");
        });
        assertNull(missing.createExtractor());
        assertNull(missing.createExtractor());
        // The ClassNotFoundException is remembered: the second call returns null without running
        // the lookup again, so the count stays 1.
        assertEquals(1, lookups[0]);

        // request properties: a snapshot taken once
        AppMessagingHandler properties = new AppMessagingHandler(25);
        ((Map) properties.primary).put("User-Agent", "a");
        Map snapshot = properties.getLazyMap();
        ((Map) properties.primary).put("Range", "bytes=0-");
        // The map is built on the first getLazyMap call and returned as-is afterwards, so the
        // later Range entry never appears.
        assertSame(snapshot, properties.getLazyMap());
        assertEquals(Collections.singletonMap("User-Agent", "a"), snapshot);
    }

    /**
     * Public with a no-argument constructor because the loader obtains it through
     * getConstructor().
     */
    public static final class TestExtractor implements X0.o_2 {
        public TestExtractor() {}
    }

    @Test
    public void actionModeFontsTasksAndInsets() throws Exception {
        // action mode: prepare sees one cached menu; end tells the callback, fades the bar and clears the mode
        List<Object> seen = new ArrayList<>();
        ActionMode.Callback callback = new ActionMode.Callback() {
            @Override public boolean onCreateActionMode(ActionMode mode, Menu menu) { return true; }
            @Override public boolean onPrepareActionMode(ActionMode mode, Menu menu) { seen.add(menu); return true; }
            @Override public boolean onActionItemClicked(ActionMode mode, MenuItem item) { return false; }
            @Override public void onDestroyActionMode(ActionMode mode) { seen.add(mode); }
        };
        i_2 wrapper = new i_2(context, callback);
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        k.v_2 delegate = new k.v_2(activity.getWindow(), new FrameLayout(activity));
        delegate.P = new View(activity);
        J6.a_2 mode = new J6.a_2();
        delegate.O = mode;
        AppMessagingHandler modeCallback = new AppMessagingHandler(0, wrapper, delegate, false);
        o.m_2 menu = new o.m_2();
        assertTrue(modeCallback.onPrepareActionMode2(mode, menu));
        modeCallback.onPrepareActionMode2(mode, menu);
        // Both prepare calls hand the callback the same menu object.
        assertSame(seen.get(0), seen.get(1));
        modeCallback.finishActionMode(mode);
        assertSame(mode, ((n.e_2) seen.get(2)).mode);
        assertNull(delegate.O);
        assertNotNull(delegate.S);
        assertEquals(1, delegate.insetUpdates);

        // downloadable font result: status 0 gives the typeface, any other status the failure
        List<Object> fonts = new ArrayList<>();
        FontsContractCompat.FontRequestCallback fontCallback = new FontsContractCompat.FontRequestCallback() {
            @Override public void onTypefaceRetrieved(Typeface typeface) { fonts.add(typeface); }
            @Override public void onTypefaceRequestFailed(int reason) { fonts.add(reason); }
        };
        // The executor runs inline, so each result is in fonts as soon as dispatchEvent returns.
        AppMessagingHandler fontDelivery = new AppMessagingHandler(0, fontCallback, (java.util.concurrent.Executor) Runnable::run, false);
        fontDelivery.dispatchEvent(new S.g_2(Typeface.DEFAULT, 0));
        fontDelivery.dispatchEvent(new S.g_2(null, -3));
        assertEquals(Arrays.asList(Typeface.DEFAULT, -3), fonts);

        // Play-services RPC: a reply naming google.messenger is retried once with the saved request
        g3.b_2 rpc = new g3.b_2();
        Bundle request = new Bundle();
        request.putString("scope", "token");
        Bundle retried = new Bundle();
        retried.putString("registration_id", "abc");
        rpc.replies.add(retried);
        AppMessagingHandler retry = new AppMessagingHandler(0, rpc, request, false);
        Bundle messenger = new Bundle();
        messenger.putString("google.messenger", "m");
        // then returns the retried task; its result is the single queued reply bundle.
        Task result = (Task) retry.then(Tasks.forResult(messenger));
        assertEquals("abc", ((Bundle) result.getResult()).getString("registration_id"));
        Bundle plain = new Bundle();
        Task done = Tasks.forResult(plain);
        // A reply without google.messenger returns the same task untouched, and only the one
        // earlier retry request was sent.
        assertSame(done, retry.then(done));
        assertEquals(1, rpc.requests);

        // completion bookkeeping: the finished source leaves the owner's pending set
        s4.h_2 owner = new s4.h_2();
        TaskCompletionSource source = new TaskCompletionSource();
        TaskCompletionSource other = new TaskCompletionSource();
        owner.e.add(source);
        owner.e.add(other);
        new AppMessagingHandler(0, owner, source, false).onComplete(source.getTask());
        assertEquals(Collections.singleton(other), owner.e);

        // insets bounds text
        AppMessagingHandler bounds = new AppMessagingHandler(10, Insets.of(1, 2, 3, 4), Insets.of(5, 6, 7, 8), false);
        // toString prints the lower insets before the upper ones.
        assertEquals("Bounds{lower=" + Insets.of(1, 2, 3, 4) + " upper=" + Insets.of(5, 6, 7, 8) + "}", bounds.toString());
    }
}
