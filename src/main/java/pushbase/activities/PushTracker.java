package pushbase.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.core.ops.PushNotificationHandler;

import model.SdkInstance;

import push.helper.PushHelper;

/**
 * Opened by a notification click or action button: tracks the click, runs the actions (or the
 * default click), then closes.
 */
public class PushTracker extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent() == null ? null : getIntent().getExtras();
        SdkInstance sdkInstance = extras == null ? null : PushHelper.resolveInstance(extras);
        if (sdkInstance != null) {
            PushNotificationHandler handler = new PushNotificationHandler(sdkInstance, 1);
            handle(handler, extras);
        }
        finish();
    }

    void handle(PushNotificationHandler handler, Bundle extras) {
        handler.onNotificationClicked(this);
        handler.handleNotificationActions(extras, this);
    }
}
