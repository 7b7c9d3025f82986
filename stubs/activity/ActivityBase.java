// Stands for androidx.activity ComponentActivity's accessor addObserverForBackInvoker: on API 33+, once the activity
// is created, the platform back gesture of the activity is handed to the dispatcher.
package activity;

import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public final class ActivityBase {
    private ActivityBase() {
    }

    public static void _access$addObserverForBackInvoker(ComponentActivity activity, OnBackPressedDispatcher dispatcher) {
        activity.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
                activity.getOnBackInvokedDispatcher().registerOnBackInvokedCallback(0, dispatcher::onBackPressed);
            }
        });
    }
}
