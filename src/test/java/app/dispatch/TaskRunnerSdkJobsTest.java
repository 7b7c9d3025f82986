/*
 * Tests TaskRunner on jobs that belong to the SDK's own modules: traffic-source sessions, push
 * token delivery, lifecycle registration, plugin version lookup, video controls and cache checks.
 * Most cases build a TaskRunner from a target, a job number and an argument, then check state held
 * on that target or in static registries such as PushModuleProvider, SdkInstanceRegistry,
 * InstanceRegistry and InstanceCache. Instances get their own app ids so that shared registry
 * state does not mix between tests, and entries added to SdkInstanceRegistry are removed where the
 * test cleans up.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.RelativeLayout;

import actions.ActionPayload;

import analytics.AnalyticsHandler;

import app.core.ops.PushModule;
import app.core.ops.PushModuleProvider;
import app.core.ops.SdkInstanceRegistry;

import bridge.ModuleBridge;

import core.ads.AdvertisingInfo;

import core.payload.InAppPayload;

import inapp.InstanceRegistry;

import inappmodel.ViewCreationMeta;

import instances.InstanceCache;

import initialisation.InitConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import model.InstanceMeta;
import model.SdkInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import pushbase.listener.TokenAvailableListener;
import pushmodel.PushToken;
import pushtype.PushTokenType;

import remoteconfig.RemoteConfig;

import sdk.IntegrationMeta;
import sdkconfig.IntegrationPartner;

import source.TrafficSource;

import videocontrols.MediaControls;
import videocontrols.VideoViewBuilder;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerSdkJobsTest {

    private static SdkInstance instance(String appId) {
        return new SdkInstance(new InstanceMeta(appId, false), new InitConfig(appId), new RemoteConfig());
    }

    private static TrafficSource source(String name) {
        // Only the source name varies between calls; medium and campaign stay fixed, so equality
        // depends on the name alone.
        return new TrafficSource(name, "cpc", "winter", null, null, null, null, Collections.emptyMap());
    }

    @Test
    public void aChangedTrafficSourceStartsANewSession() {
        AnalyticsHandler handler = new AnalyticsHandler(instance("source-app"));
        // Job 0 with the first source starts a session and stores it as the handler's state.
        new TaskRunner(handler, 0, source("google")).run();
        Object session = handler.state;
        assertNotNull(session);
        new TaskRunner(handler, 0, source("google")).run();
        // The same source again keeps the existing session object.
        assertSame(session, handler.state);
        new TaskRunner(handler, 0, source("mail")).run();
        // A different source replaces the session and is kept as the new current source.
        assertNotEquals(session, handler.state);
        assertEquals(source("mail"), handler.source);
    }

    @Test
    public void everyTokenListenerGetsTheFcmTokenEvenAfterOneFails() {
        List<PushToken> received = new ArrayList<>();
        LinkedHashSet<TokenAvailableListener> listeners = new LinkedHashSet<>();
        listeners.add(token -> {
            throw new IllegalStateException("listener down");
        });
        listeners.add(received::add);
        // This runner takes only the listener set and the token text; each listener gets a
        // PushToken typed FCM, and the first listener's failure does not stop the second.
        new TaskRunner(listeners, "token-1").run();
        assertEquals(1, received.size());
        assertEquals("token-1", received.get(0).token);
        assertSame(PushTokenType.FCM, received.get(0).tokenType);
    }

    @Test
    public void lifecycleObserversAreRegisteredOnceAndNotForIntegrationPartners() {
        Application application = RuntimeEnvironment.getApplication();
        SdkInstance sdk = instance("lifecycle-app");
        // Job 13 registers the activity lifecycle callbacks and the process state observer on the
        // instance's push module.
        new TaskRunner(sdk, 13, new ActionPayload(application)).run();
        PushModule module = PushModuleProvider.getModule(sdk);
        assertNotNull(module.lifecycleCallbacks);
        assertNotNull(module.stateObserver);
        Object callbacks = module.lifecycleCallbacks;
        Object observer = module.stateObserver;
        new TaskRunner(sdk, 13, new ActionPayload(application)).run();
        // Running job 13 again keeps the same objects, so registration happens only once.
        assertSame(callbacks, module.lifecycleCallbacks);
        assertSame(observer, module.stateObserver);

        SdkInstance partnered = instance("segment-app");
        partnered.initConfig.integrationPartner = IntegrationPartner.SEGMENT;
        // For an instance with an integration partner set, job 13 registers no lifecycle
        // callbacks.
        new TaskRunner(partnered, 13, new ActionPayload(application)).run();
        assertNull(PushModuleProvider.getModule(partnered).lifecycleCallbacks);
    }

    @Test
    public void pluginVersionIsReadFromTheBundledConfig() {
        SdkInstance sdk = instance("plugin-app");
        SdkInstanceRegistry.addInstance(sdk);
        // Job 10 looks up the instance by app id, so it must be in SdkInstanceRegistry, and
        // appends the integration read from the bundled config as the last entry.
        new TaskRunner(RuntimeEnvironment.getApplication(), 10, "plugin-app").run();
        List integrations = PushModuleProvider.getIntegrationState(sdk).integrations;
        IntegrationMeta meta = (IntegrationMeta) integrations.get(integrations.size() - 1);
        assertEquals("flutter", meta.integrationType);
        assertEquals("1.0.0", meta.integrationVersion);
        // The instance is removed so the static registry does not carry it into other tests.
        SdkInstanceRegistry.instances.remove("plugin-app");
    }

    @Test
    public void videoControllerIsHiddenWithTheSlideOutOnce() {
        ViewCreationMeta meta = new ViewCreationMeta(RuntimeEnvironment.getApplication(), instance("video-app"), null);
        View controller = new View(RuntimeEnvironment.getApplication());
        // Job 18 hides the controller with a 300 ms animation.
        new TaskRunner(controller, 18, new MediaControls(meta)).run();
        assertEquals(View.GONE, controller.getVisibility());
        assertEquals(300L, controller.getAnimation().getDuration());

        controller.setAnimation(null);
        // The controller is already GONE, so a second run starts no new animation.
        new TaskRunner(controller, 18, new MediaControls(meta)).run();
        assertNull(controller.getAnimation());
    }

    @Test
    public void inAppWhoseVideoFailedIsDismissedAndTracked() {
        SdkInstance sdk = instance("video-fail-app");
        SdkInstanceRegistry.addInstance(sdk);
        InAppPayload payload = new InAppPayload("cmp-1", "video", "POP_UP", "POP_UP", 0L, Collections.emptySet(), null, 1, null);
        RelativeLayout layout = new RelativeLayout(RuntimeEnvironment.getApplication());
        VideoViewBuilder builder = new VideoViewBuilder(new ViewCreationMeta(RuntimeEnvironment.getApplication(), sdk, payload));
        // Job 19 handles a failed video load for the campaign, and the failure is recorded as a
        // stat code under the campaign id.
        new TaskRunner(builder, 19, layout).run();
        assertTrue(InstanceRegistry.getCoreManager(sdk).getStatCodes("cmp-1").contains("IMP_VDO_LOAD_FLR"));
    }

    @Test
    public void aCachedInstanceStateIsLoggedAsAFailedCacheCheck() {
        SdkInstance sdk = instance("cache-app");
        // The cache holds an object of a type the check cannot use for this instance.
        InstanceCache.byInstanceId.put("cache-app", new AdvertisingInfo("cached", 0));
        new TaskRunner(sdk, 14, new ModuleBridge()).run();
        // Job 14 logs the failed cache check with the ClassCastException under the instance
        // logger's tag instead of throwing it.
        assertTrue(ShadowLog.getLogsForTag(sdk.logger.tag).get(0).msg.startsWith("ModuleBridge checkInstanceCache() : failed\njava.lang.ClassCastException"));
    }
}
