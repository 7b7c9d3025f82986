/*
 * Drives PermissionActivity through a granted POST_NOTIFICATIONS result and checks what is
 * recorded on the app's instance. That means the moe_push_opted attribute set to true and the
 * permission flag in shared storage, with the activity finishing afterwards. The activity requests
 * the permission as soon as it is set up. The opt-in is written on the task thread, so the test
 * polls for the attribute.
 */
package pushbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;

import app.core.ops.PushModuleProvider;
import app.core.ops.SdkInstanceRegistry;

import common.SharedHandler;

import model.SdkInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import repository.CoreRepository;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {
    @Test
    public void aGrantedPermissionIsRecordedAndTheOptInTracked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkInstance instance = SdkInstanceRegistry.getInstance(null);
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        String permission = "android.permission.POST_NOTIFICATIONS";
        // Setting up the activity is enough to make it ask for this permission first.
        assertEquals(permission, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // the user says yes
        shadowOf(app).grantPermissions(permission);
        // Delivers a granted result for the single permission, as the system would after the user
        // accepts.
        activity.onRequestPermissionsResult(1, new String[]{permission}, new int[]{PackageManager.PERMISSION_GRANTED});
        // taken on the task thread, after the start's work
        CoreRepository repository = PushModuleProvider.getRepository(app, instance);
        // Polls up to 600 times at 50 ms (about 30 s), because the start-up work queued ahead of
        // the opt-in must finish first.
        for (int i = 0; i < 600 && repository.localRepository.getAttribute("moe_push_opted") == null; i++) {
            Thread.sleep(50);
        }
        assertEquals("true", repository.localRepository.getAttribute("moe_push_opted").value);
        assertTrue(repository.localRepository.storage.getBoolean(SharedHandler.KEY_PERMISSION, false));
        assertTrue(activity.isFinishing());
    }
}
