package io.bramerz.kfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.InitializationProvider;
import org.robolectric.RuntimeEnvironment;

import app.core.ops.SdkInstanceRegistry;

import core.lifecycle.LifecycleManager;

import java.util.ArrayList;
import java.util.List;

import listeners.AppStateListener;

import model.SdkInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    @Test
    public void startsTheSdkInstanceAndWatchesTheActivitiesAndTheProcess() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        SdkInstance instance = SdkInstanceRegistry.getInstance(null);
        assertEquals(app.getString(R.string.sdk_app_id), instance.instanceMeta.appId);
        assertSame(instance, SdkInstanceRegistry.getInstanceForAppId(instance.instanceMeta.appId));

        List<String> states = new ArrayList<>();
        AppStateListener listener = context -> states.add(ProcessLifecycleOwner.get().getLifecycle().getCurrentState().name());
        LifecycleManager.listeners.add(listener);
        // the manifest's startup provider, which a device creates before any activity
        Robolectric.setupContentProvider(InitializationProvider.class, "io.bramerz.kfc.androidx-startup");
        try {
            Robolectric.buildActivity(Activity.class).setup();
        } finally {
            LifecycleManager.listeners.remove(listener);
        }
        assertTrue(ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));
        assertEquals(1, states.size());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("Core_ActivityLifecycleObserver onActivityResumed() : android.app.Activity")));
    }
}
