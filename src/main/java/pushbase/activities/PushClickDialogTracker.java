package pushbase.activities;

import android.os.Bundle;

import app.core.ops.PushNotificationHandler;

/**
 * Opened by a "remind later" button: runs that action (the reminder), without a click.
 */
public final class PushClickDialogTracker extends PushTracker {
    @Override
    void handle(PushNotificationHandler handler, Bundle extras) {
        handler.handleNotificationActions(extras, this);
    }
}
