package core.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;

import org.robolectric.RuntimeEnvironment;

import activitytracking.ActivityObserver;
import initialisation.InitConfig;
import model.InstanceMeta;
import model.SdkInstance;
import observerregistry.ObserverRegistry;
import remoteconfig.RemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleObserverTest {

    public static class FirstActivity extends Activity {
    }

    public static class SecondActivity extends Activity {
    }

    @Test
    public void instanceCallbacksHandTheResumedActivityToTheRegisteredObservers() {
        SdkInstance instance = new SdkInstance(new InstanceMeta("OBS01", false), new InitConfig("OBS01"), new RemoteConfig());
        ActivityLifecycleObserver callbacks = new ActivityLifecycleObserver(instance, null);
        Activity first = Robolectric.buildActivity(FirstActivity.class).get();
        // no observer registered for the instance: the activity is not taken up
        callbacks.onActivityResumed(first);
        assertNotEquals(FirstActivity.class.getName(), inapp.InAppManager.getCurrentActivityName());

        ObserverRegistry.getObservers(instance).listeners.add(new ActivityObserver(RuntimeEnvironment.getApplication(), instance));
        callbacks.onActivityResumed(first);
        assertEquals(FirstActivity.class.getName(), inapp.InAppManager.getCurrentActivityName());
        // the process-wide callbacks (no instance) leave the in-app module to the instance's
        new ActivityLifecycleObserver().onActivityResumed(Robolectric.buildActivity(SecondActivity.class).get());
        assertEquals(FirstActivity.class.getName(), inapp.InAppManager.getCurrentActivityName());
    }
}
