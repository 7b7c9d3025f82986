/*
 * Robolectric tests of InAppManager's static state: which activity is current, per-screen nudge
 * bookkeeping, the per-app-id component registry, and teardown when the SDK is disabled. Because
 * the nudge maps and lifecycle callbacks are static and outlive each test's Application, the setup
 * waits for the app instance's activity observer, re-registers the callbacks on the new
 * Application, re-runs task kind 13 and empties both nudge maps. Tests then drive activities
 * through Robolectric controllers and read the resulting state back from InAppManager and
 * InstanceRegistry.
 */
package inapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.robolectric.RuntimeEnvironment;

import actions.ActionPayload;

import app.core.ops.PushModuleProvider;
import app.dispatch.TaskRunner;
import app.inapp3.InAppCacheState;

import core.lifecycle.LifecycleManager;

import inapp.nudge.NudgePosition;

import initialisation.InitConfig;

import io.bramerz.kfc.MainApplication;

import model.InstanceMeta;
import model.SdkInstance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import remoteconfig.RemoteConfig;

/**
 * RobolectricTestRunner builds a fresh Application for every test, which is why the setup below
 * registers callbacks again each time.
 */
@RunWith(RobolectricTestRunner.class)
public class InAppManagerTest {

    /** A second screen, to change the activity class. */
    public static class OtherActivity extends Activity {
    }

    @Before
    public void registerCallbacksOnThisApp() throws InterruptedException {
        // the callbacks are registered once per process (the instance's at its start, kind 13, after which its in-app
        // observer comes); each test has a new Application
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        SdkInstance instance = InAppTestSupport.appInstance();
        // Polls up to 600 times at 50 ms, about 30 seconds, and stops early once the observer
        // exists; if it never appears the loop simply ends without failing.
        for (int i = 0; i < 600 && InstanceRegistry.getSyncManager(instance).activityObserver == null; i++) {
            Thread.sleep(50);
        }
        // Cleared first so that the registration below runs against this test's Application
        // instead of finding the previous test's callbacks already set.
        LifecycleManager.activityCallbacks = null;
        LifecycleManager.registerActivityLifecycleObserver(app);
        // Cleared for the same reason before task kind 13 runs again, so the push module attaches
        // its callbacks to this Application.
        PushModuleProvider.getModule(instance).lifecycleCallbacks = null;
        new TaskRunner(instance, 13, new ActionPayload(app)).run();
        // Static maps shared by every test in the process; emptied so positions left from earlier
        // tests cannot count toward limits or visibility here.
        InAppManager.processingNudges.clear();
        InAppManager.visibleNudges.clear();
    }

    @Test
    public void lifecycleCallbacksTrackTheCurrentActivity() {
        // setup() takes the activity through create, start and resume, which is what the
        // registered callbacks use to record it as current.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        assertSame(activity, InAppManager.getCurrentActivity());
        assertEquals(Activity.class.getName(), InAppManager.requireActivityName());

        InAppManager.addVisibleNudge(NudgePosition.TOP, Activity.class.getName());
        // Destroying the activity must drop the TOP record stored under its class name, so the
        // same position is free when the screen comes back.
        controller.pause().stop().destroy();
        // a destroyed screen's nudge records are dropped
        assertFalse(InAppManager.isNudgeVisible(NudgePosition.TOP, Activity.class.getName()));
    }

    @Test
    public void aNewActivityClassResetsEachAppsNudgeState() {
        // Checks that the nudge state object is replaced only when the activity class changes: a
        // second Activity keeps the same object, OtherActivity gets a new one whose code is -1.
        SdkInstance instance = InAppTestSupport.appInstance();
        Robolectric.buildActivity(Activity.class).setup();
        InAppCacheState state = InstanceRegistry.getSessionState(instance);
        Object before = state.inAppState;
        Robolectric.buildActivity(Activity.class).setup();
        assertSame(before, state.inAppState);
        Robolectric.buildActivity(OtherActivity.class).setup();
        assertNotSame(before, state.inAppState);
        assertEquals(-1, state.inAppState.code);
    }

    @Test
    public void atMostThreeNudgesPerScreenAndPositionsMoveFromProcessingToVisible() {
        String screen = "Screen";
        // A mutable HashSet is needed because addVisibleNudge removes the position from this set;
        // an immutable singleton would not allow that.
        InAppManager.processingNudges.put(screen, new java.util.HashSet<>(java.util.Collections.singleton(NudgePosition.TOP)));
        // Moves TOP from processing to visible for this screen key.
        InAppManager.addVisibleNudge(NudgePosition.TOP, screen);
        assertFalse(((java.util.Set) InAppManager.processingNudges.get(screen)).contains(NudgePosition.TOP));
        assertTrue(InAppManager.isNudgeVisible(NudgePosition.TOP, screen));
        InAppManager.addVisibleNudge(NudgePosition.BOTTOM, screen);
        // Two positions are visible, so the limit is not yet reached; the third one below brings
        // the count to three and reaches it.
        assertFalse(InAppManager.isNudgeLimitReached(screen));
        InAppManager.addVisibleNudge(NudgePosition.BOTTOM_LEFT, screen);
        assertTrue(InAppManager.isNudgeLimitReached(screen));
        // The count is kept per screen name, so a screen with no entries stays under the limit.
        assertFalse(InAppManager.isNudgeLimitReached("Elsewhere"));
    }

    @Test
    public void registryKeepsOneSetOfComponentsPerAppId() {
        // Two instances built separately but with the same app id must resolve to the same
        // components, while a different app id gets its own.
        SdkInstance a = new SdkInstance(new InstanceMeta("APP_A", false), new InitConfig("APP_A"), new RemoteConfig());
        SdkInstance sameApp = new SdkInstance(new InstanceMeta("APP_A", false), new InitConfig("APP_A"), new RemoteConfig());
        SdkInstance b = new SdkInstance(new InstanceMeta("APP_B", false), new InitConfig("APP_B"), new RemoteConfig());
        android.content.Context context = RuntimeEnvironment.getApplication();
        assertSame(InstanceRegistry.getSessionState(a), InstanceRegistry.getSessionState(sameApp));
        assertSame(InstanceRegistry.getSyncManager(a), InstanceRegistry.getSyncManager(sameApp));
        // The storage manager is likewise shared by app id, with the same context passed for both.
        assertSame(InstanceRegistry.getStorageManager(context, a), InstanceRegistry.getStorageManager(context, sameApp));
        assertNotSame(InstanceRegistry.getSessionState(a), InstanceRegistry.getSessionState(b));
        assertNotSame(InstanceRegistry.getCoreManager(a), InstanceRegistry.getCoreManager(b));
        assertNotSame(InstanceRegistry.getMetaSyncState(a), InstanceRegistry.getMetaSyncState(b));
        assertNotNull(InstanceRegistry.getRepository(b));
        assertNotNull(InstanceRegistry.getInstanceManager(context, b));
    }

    @Test
    public void sdkDisabledTearsDownEveryController() {
        SdkInstance instance = InAppTestSupport.appInstance();
        InAppCacheState state = InstanceRegistry.getSessionState(instance);
        // Seeds each piece of state with a value so that the teardown has something to clear and
        // the assertions can tell it ran.
        state.isInitialised = true;
        state.syncList.add("pending");
        state.visibleSet.add("c1");
        AdvertisingCache.instance = new AdvertisingCache(0);
        AdvertisingCache.instance.info.value = "last shown";
        AdvertisingCache.instance.info.code = 1;

        InAppManager.INSTANCE.onSdkDisabled(RuntimeEnvironment.getApplication());
        // Runs whatever onSdkDisabled posted to the main looper before the state is checked.
        ShadowLooper.idleMainLooper();

        assertFalse(state.isInitialised);
        assertTrue(state.syncList.isEmpty());
        assertTrue(state.visibleSet.isEmpty());
        // The advertising cache is reset to a null value and a code of -1, not replaced.
        assertNull(AdvertisingCache.instance.info.value);
        assertEquals(-1, AdvertisingCache.instance.info.code);
    }
}
