/*
 * Drives the app's Flutter activity from the Dart end through DartSide. It checks that the
 * engine's platform channel applies a preferred orientation, and that the Firebase core Pigeon
 * channel initialises an app or reports a missing API key. Before each test, a new DartSide starts
 * a fresh MainActivity and its engine.
 */
package io.bramerz.kfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;

import firebasecore.CorePlugin;
import firebasecore.InitResult;
import firebasecore.OptionsMessage;

import io.flutter.plugin.common.JSONMethodCodec;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's Flutter activity: the engine's own platform channel and the plugins' channels answer Dart. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private DartSide dart;

    @Before
    public void start() {
        dart = new DartSide();
    }

    @Test
    public void theOrientationDartPrefersIsAppliedToTheActivity() throws Exception {
        // The platform channel answers null for the orientation request, so its effect is checked
        // on the activity itself.
        assertNull(dart.invoke("flutter/platform", JSONMethodCodec.INSTANCE, "SystemChrome.setPreferredOrientations",
                new JSONArray("[\"DeviceOrientation.landscapeLeft\"]")));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, dart.activity.getRequestedOrientation());
    }

    @Test
    public void firebaseInitializeAppAnswersTheAppWithItsOptionsOrTheMissingKey() {
        String channel = "dev.flutter.pigeon.firebase_core_platform_interface.FirebaseCoreHostApi.initializeApp";
        OptionsMessage options = new OptionsMessage();
        options.apiKey = "key";
        options.appId = "1:2:android:3";
        options.projectId = "project";
        // A Pigeon call's message is its argument list, here the app name and the options; the
        // reply is a list whose first element is the result.
        InitResult app = (InitResult) ((List) dart.send(channel, CorePlugin.CODEC, Arrays.asList("app", options))).get(0);
        assertEquals("app", app.name);
        assertEquals(Arrays.asList("key", "1:2:android:3", "project"),
                Arrays.asList(app.options.apiKey, app.options.appId, app.options.projectId));

        // With the API key cleared, the reply's first element is an error string ending with the
        // missing key's message.
        options.apiKey = null;
        List error = (List) dart.send(channel, CorePlugin.CODEC, Arrays.asList("other", options));
        assertTrue(((String) error.get(0)).endsWith("ApiKey must be set."));
    }
}
