/*
 * Exercises small supplier objects whose result is chosen by an integer passed to their
 * constructor. Depending on that number, the same class returns a log text, a JSON string, a newly
 * built object, or Unit after a side effect on views. Each test builds one supplier per case,
 * calls invoke, and checks either the returned value or an effect it can observe, such as captured
 * log lines, a removed view or a created database. The level-gated logging call is also checked,
 * to show that a message supplier runs only when its level passes.
 */
package app.inapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.transition.Transition;
import android.transition.TransitionValues;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.lifecycle.SavedStateHandlesVM;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.google.android.material.datepicker.i_2;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonArray;

import logger.Executors2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SuppliersTest {

    @Test
    public void logTextsPrintOnlyAtAnEnabledLevel() {
        // The flag is set to true, so the trailing "success?" value of the message reads true.
        Ref.BooleanRef matched = new Ref.BooleanRef();
        matched.element = true;
        assertEquals("ConditionEvaluator_ConditionEvaluator evaluate(): evaluation success? true",
                new LogMessageSupplier(null, new JsonArray(java.util.List.of()), matched, 7).invoke());
        assertEquals("PluginInAppActionCallback onClick() not a valid action override.", new SwitchedSupplier(21, null).invoke());
        assertEquals("InApp_8.8.1_HtmlJavaScriptInterface trackRating() : ", new HtmlBridgeLogMessage(null, 1).invoke());
        assertEquals("InApp_8.8.1_HtmlJavaScriptInterface trackEvent() : eventName: e, generalAttrJson: {}, locationAttrJson: null, dateAttrJson: null, isNonInteractive: true, shouldAttachCampaignMeta: false",
                new TrackEventMessage(null, "e", "{}", null, null, true, false).invoke());
        assertEquals("Core_ReportsHandler addRetryReason() : existing retryReasons: r, responseCode: 500",
                new DeferredKeyLog(new core.sync.ReportsHandler(null), "r", 500, 2).invoke());

        // A logger with its own tag lets the per-tag query of ShadowLog see only the lines from
        // this test.
        i_2 logger = new i_2("SupplierTest", i_2.INFO);
        AtomicBoolean built = new AtomicBoolean();
        // Clearing the captured log first makes the emptiness check below reflect only the next
        // call.
        ShadowLog.clear();
        // The message is passed as a lambda so the test can tell whether it was ever built; at
        // level 5 the lambda never runs and nothing is logged.
        Executors2.log(logger, 5, null, null, () -> {
            built.set(true);
            return new SwitchedSupplier(12, null).invoke();
        }, 0);
        assertFalse(built.get());
        assertTrue(ShadowLog.getLogsForTag("SupplierTest").isEmpty());
        // At level 0 the supplier is invoked, and its text becomes the first captured line for the
        // tag.
        Executors2.log(logger, 0, null, null, new SwitchedSupplier(12, null), 7);
        assertEquals("InApp_8.8.1_AppOpenHandler clearHtmlAssetsCache() : clearing html assets", ShadowLog.getLogsForTag("SupplierTest").get(0).msg);
    }

    @Test
    public void webViewKeysAreLoggedAndLeftToTheWebView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InAppWebView view = new InAppWebView(activity);
        // KEYCODE_BACK has the value 4, which is the Keycode the onKeyDown log line shows.
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        ShadowLog.clear();
        // Comparing with a plain WebView shows that the subclass returns whatever the base
        // handling returns and only adds a log line.
        assertEquals(new WebView(activity).dispatchKeyEvent(down), view.dispatchKeyEvent(down));
        assertEquals(new WebView(activity).onKeyDown(KeyEvent.KEYCODE_BACK, down), view.onKeyDown(KeyEvent.KEYCODE_BACK, down));
        // Both calls log under the shared companion tag in call order, so index 0 is the dispatch
        // line and index 1 the onKeyDown line.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(Executors2.companion.tag);
        assertTrue(logs.get(0).msg.startsWith("InApp_8.8.1_InAppWebView dispatchKeyEvent() : Event: "));
        assertTrue(logs.get(1).msg.startsWith("InApp_8.8.1_InAppWebView onKeyDown() : Keycode: 4, event: "));
        try {
            // A null event must throw NullPointerException; the AssertionError is reached only if
            // no exception is thrown.
            view.dispatchKeyEvent(null);
            throw new AssertionError("a null event is refused");
        } catch (NullPointerException expected) {
            // refused before anything is dispatched
        }
    }

    @Test
    public void statsResultsBecomeTypedMessages() throws Exception {
        // Case 13 wraps a success as type ResponseSuccess with its request id and count under
        // data, and case 14 wraps the code and message of a failure as ResponseFailure.
        assertEquals("{\"type\":\"ResponseSuccess\",\"data\":{\"requestId\":\"r1\",\"statsCount\":2}}",
                new SwitchedSupplier(13, new T6.StatsUploadSuccess("r1", 2)).invoke());
        assertEquals("{\"type\":\"ResponseFailure\",\"data\":{\"code\":500,\"message\":\"down\"}}",
                new SwitchedSupplier(14, new T6.StatsUploadFailure(500, "down")).invoke());
    }

    @Test
    public void smallDeferredActionsRun() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        container.addView(new FrameLayout(activity));
        // Measuring and laying out gives the container and its child real bounds before the
        // supplier acts on them.
        container.measure(0, 0);
        container.layout(0, 0, 100, 100);
        AtomicBoolean captured = new AtomicBoolean();
        Transition transition = new Transition() {
            @Override
            public void captureStartValues(TransitionValues values) {
                captured.set(true);
            }

            @Override
            public void captureEndValues(TransitionValues values) {
            }
        };
        // Case 13 takes the container and the transition and returns Unit; the flag set in
        // captureStartValues shows the transition was asked for start values.
        assertSame(Unit.INSTANCE, new LogMessageSupplier(new androidx.fragment.app.m_2(false), container, transition, 13).invoke());
        assertTrue(captured.get());

        // an in-app action picked on an activity: dismiss takes the in-app's view off the screen
        android.view.View inApp = new android.view.View(activity);
        container.addView(inApp);
        core.payload.InAppPayloadBase payload = new core.payload.InAppPayloadBase("c1", "campaign", null, "POP_UP", "POP_UP", 0, java.util.Collections.emptySet(), null);
        app.selection.ActionSelected picked = new app.selection.ActionSelected(inApp, new inapp.action.BasicAction(inapp.action.ActionType.DISMISS), payload);
        // Case 25 takes the activity, the instance the registry returns for null, and the selected
        // DISMISS action; once it returns, the in-app view has no parent.
        assertSame(Unit.INSTANCE, new LogMessageSupplier(activity, app.core.ops.SdkInstanceRegistry.getInstance(null), picked, 25).invoke());
        assertEquals(null, inApp.getParent());
    }

    @Test
    public void libraryLaziesRunOnTheirStandIns() throws Exception {
        // class-path roots: directories, then jars read through their zip central directory
        File dir = Files.createTempDirectory("roots").toFile();
        // The jar gets a manifest, one resource and one class entry, each holding its own name as
        // bytes.
        File jar = new File(dir, "lib.jar");
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
            for (String name : new String[]{"META-INF/MANIFEST.MF", "res/a.txt", "B.class"}) {
                out.putNextEntry(new JarEntry(name));
                out.write(name.getBytes());
                out.closeEntry();
            }
        }
        File classes = new File(dir, "classes");
        classes.mkdirs();
        // The loader lists the directory first and the jar second, and the roots come back in that
        // order.
        URLClassLoader loader = new URLClassLoader(new URL[]{classes.toURI().toURL(), jar.toURI().toURL()}, null);
        List roots = (List) new SwitchedSupplier(4, loader).invoke();
        assertEquals(2, roots.size());
        // Each root is a pair; for the directory, the second half prints as the directory's path.
        assertEquals(classes.getPath(), ((Pair) roots.get(0)).getSecond().toString());
        Ca.u_2 zip = (Ca.u_2) ((Pair) roots.get(1)).getFirst();
        // Zip entries are keyed with a leading slash; the resource is listed while the .class
        // entry is not.
        assertTrue(zip.entries.containsKey(new Ca.l("/res/a.txt")));
        assertFalse(zip.entries.containsKey(new Ca.l("/B.class")));

        // enum element descriptors
        SerialDescriptor[] descriptors = (SerialDescriptor[]) new DeferredKeyLog(2, "Color", new xa.u_2("Color", new String[]{"RED", "GREEN"})).invoke();
        assertEquals("Color.GREEN", descriptors[1].getSerialName());

        // the SQLite open helper in the no-backup directory, with write-ahead logging
        Context context = RuntimeEnvironment.getApplication();
        AtomicBoolean created = new AtomicBoolean();
        U1.f_2 config = new U1.f_2(context, "t.db", new SupportSQLiteOpenHelper.Callback(1) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                created.set(true);
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }, true, false);
        config.A = true;
        // Case 18 builds an open helper from the configuration; opening it for writing runs
        // onCreate for the new file, so the created flag proves a fresh database.
        SQLiteDatabase db = ((android.database.sqlite.SQLiteOpenHelper) new SwitchedSupplier(18, config).invoke()).getWritableDatabase();
        assertTrue(created.get());
        // The file lands in the no-backup directory rather than the usual database directory.
        assertEquals(new File(context.getNoBackupFilesDir(), "t.db").getAbsolutePath(), db.getPath());
        assertTrue(db.isWriteAheadLoggingEnabled());
        db.close();

        // the saved-state view model of an owner, made once
        ViewModelStore store = new ViewModelStore();
        ViewModelStoreOwner owner = () -> store;
        Object vm = new SwitchedSupplier(20, owner).invoke();
        assertTrue(vm instanceof SavedStateHandlesVM);
        // A second call for the same owner returns the identical object, so the view model is made
        // once per store.
        assertSame(vm, new SwitchedSupplier(20, owner).invoke());

        // the version key
        assertEquals(new BigInteger("18446744082299486211"), new SwitchedSupplier(25, new d2.i_2(1, 2, 3)).invoke());

        // the preferences file must end in .preferences_pb
        File prefs = new File(dir, "settings.preferences_pb");
        // Case 28 accepts a file whose name ends in .preferences_pb, and its result prints as that
        // file's absolute path.
        assertNotNull(new SwitchedSupplier(28, (kotlin.jvm.functions.Function0) () -> prefs).invoke());
        assertEquals(prefs.getAbsolutePath(), new SwitchedSupplier(28, (kotlin.jvm.functions.Function0) () -> prefs).invoke().toString());
        try {
            // Any other name throws IllegalStateException, and its message names the required
            // extension.
            new SwitchedSupplier(28, (kotlin.jvm.functions.Function0) () -> new File(dir, "settings.json")).invoke();
            throw new AssertionError("a misnamed file is refused");
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("preferences_pb"));
        }
    }
}
