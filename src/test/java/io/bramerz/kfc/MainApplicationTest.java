package io.bramerz.kfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.InitializationProvider;
import org.robolectric.RuntimeEnvironment;

import app.core.ops.SdkInstanceRegistry;
import app.inapp2.InAppSyncManager;
import app.inapp4.CampaignManager;

import core.lifecycle.LifecycleManager;

import firebase.MessagingService;

import inapp.InAppModule;
import inapp.InAppTestSupport;
import inapp.InstanceRegistry;

import java.util.ArrayList;
import java.util.List;

import listeners.AppStateListener;

import model.SdkInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import push.helper.PushHelperTest;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    @Test
    public void startsTheSdkInstanceShowsAPushAndAnInAppCampaign() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        SdkInstance instance = SdkInstanceRegistry.getInstance(null);
        String appId = instance.instanceMeta.appId;
        assertEquals(app.getString(R.string.sdk_app_id), appId);
        assertSame(instance, SdkInstanceRegistry.getInstanceForAppId(appId));
        System.out.println("START: MainApplication started SDK instance " + appId);

        List<String> states = new ArrayList<>();
        AppStateListener listener = context -> states.add(ProcessLifecycleOwner.get().getLifecycle().getCurrentState().name());
        LifecycleManager.listeners.add(listener);
        // the manifest's startup provider, which a device creates before any activity
        Robolectric.setupContentProvider(InitializationProvider.class, "io.bramerz.kfc.androidx-startup");
        Activity activity;
        try {
            activity = Robolectric.buildActivity(Activity.class).setup().get();
        } finally {
            LifecycleManager.listeners.remove(listener);
        }
        assertTrue(ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));
        assertEquals(1, states.size());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("Core_ActivityLifecycleObserver onActivityResumed() : android.app.Activity")));
        System.out.println("START: " + activity.getClass().getName() + " is in the foreground");

        // a push message reaches the app's messaging service and becomes a notification
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        Robolectric.setupService(MessagingService.class).onMessageReceived(PushHelperTest.payload(appId, "start-push"));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, PushHelperTest.awaitNotifications(notifications, 1));
        Notification notification = shadowOf(notifications).getNotification("push_start-push", 17987);
        assertNotNull(notification);
        System.out.println("START: push start-push became the notification \""
                + notification.extras.getCharSequence(Notification.EXTRA_TITLE) + "\"");

        // the stand-in server holds a campaign; the in-app module's app-open work syncs it and it shows
        InAppSyncManager sync = InstanceRegistry.getSyncManager(instance).syncManager;
        org.json.JSONObject campaign = InAppTestSupport.campaign("start-inapp", "POP_UP", "POP_UP");
        try (InAppTestSupport.LocalServer server = new InAppTestSupport.LocalServer().answer("/v1/inapp/meta", 200,
                InAppTestSupport.metaResponse(campaign).toString())
                .payloads(java.util.Collections.singletonMap("start-inapp", campaign.getJSONObject("payload")))) {
            instance.initConfig.serverUrl = server.url();
            // the app opens again; the module takes it once the start's own app-open work has ended
            for (int i = 0; i < 100 && !InAppModule.initialise(app, instance); i++) {
                Thread.sleep(50);
            }
            for (int i = 0; i < 100 && !sync.isSynced(); i++) {
                Thread.sleep(50);
            }
            assertTrue(server.requests.contains("/v1/inapp/meta"));
            System.out.println("START: in-app campaign start-inapp synced from " + server.url() + "/v1/inapp/meta");
            new CampaignManager(0).showCampaign(app, appId, null);
            InAppTestSupport.awaitQueuedWork(instance, 1);
        }
        ShadowLooper.idleMainLooper();
        View shown = activity.getWindow().getDecorView().findViewById(20001);
        assertNotNull(shown);
        System.out.println("START: in-app campaign start-inapp shows on " + activity.getClass().getName());
    }
}
