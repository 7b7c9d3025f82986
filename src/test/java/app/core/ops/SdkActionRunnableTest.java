/*
 * Drives SdkActionRunnable and CoreControllerLogMessage against one SdkInstance to check how they
 * change push module state. SdkActionRunnable takes a ComplianceHelper and an action number, and
 * its effect on the shared PushModuleState.Config depends on whether compliance reports the SDK
 * enabled. CoreControllerLogMessage, given a module and a number, attaches an observer to the
 * process lifecycle.
 */
package app.core.ops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import org.robolectric.RuntimeEnvironment;

import inapp.parser.ComplianceHelper;

import initialisation.InitConfig;

import model.InstanceMeta;
import model.SdkInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import remoteconfig.RemoteConfig;

import sdk.SdkStatus;

@RunWith(RobolectricTestRunner.class)
public class SdkActionRunnableTest {
    @Test
    public void togglesChangeThePushModuleOnlyWhileTheSdkIsEnabled() {
        Context context = RuntimeEnvironment.getApplication();
        SdkInstance sdk = new SdkInstance(new InstanceMeta("TGL", true), new InitConfig("TGL"), new RemoteConfig());
        ComplianceHelper helper = new ComplianceHelper(sdk);
        PushModuleState.Config config = PushModuleProvider.stateFor(sdk).config;
        // Running actions 0 and then 3 on a fresh instance leaves both the enabled and tracking
        // flags off.
        new SdkActionRunnable(context, helper, 0).run();
        new SdkActionRunnable(context, helper, 3).run();
        assertFalse(config.isEnabled);
        assertFalse(config.isTrackingEnabled);
        // the SDK switched off through compliance
        helper.updateStatus(context, new SdkStatus(false), false);
        // While compliance reports the SDK disabled, action 2 leaves the module off.
        new SdkActionRunnable(context, helper, 2).run();
        assertFalse(config.isEnabled);
        helper.updateStatus(context, new SdkStatus(true), false);
        // Once compliance re-enables the SDK, actions 2 and then 1 turn both flags back on, so the
        // same actions only work while the SDK is enabled.
        new SdkActionRunnable(context, helper, 2).run();
        new SdkActionRunnable(context, helper, 1).run();
        assertTrue(config.isEnabled);
        assertTrue(config.isTrackingEnabled);
    }

    @Test
    public void postedObserverTaskAttachesTheProcessObserver() {
        SdkInstance sdk = new SdkInstance(new InstanceMeta("OBS", true), new InitConfig("OBS"), new RemoteConfig());
        PushModule module = PushModuleProvider.getModule(sdk);
        LifecycleRegistry lifecycle = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        int before = lifecycle.getObserverCount();
        new CoreControllerLogMessage(module, 2).invoke();
        // The process lifecycle is shared by all tests, so the test counts observers before and
        // after instead of expecting an absolute number.
        assertEquals(before + 1, lifecycle.getObserverCount());
    }
}
