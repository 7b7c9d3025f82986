/*
 * Fetches the app's push listener from the handler and logs which notification callback applies.
 * Kind 16 selects the received text, and every other kind selects the delivered text.
 */
package app.tasks;

import android.content.Context;

import logger.Executors2;

import pushbase.PushMessageListener;

import push.helper.PushNotificationHandler;

/**
 * Tells the app's listener, on the main thread, that a notification was received (16) or
 * delivered (17).
 */
public final class NotificationRunnable implements Runnable {
    public final PushNotificationHandler handler;
    public final Context context;
    public final Object payload;
    public final int kind;

    public NotificationRunnable(PushNotificationHandler handler, Context context, Object payload, int kind) {
        this.handler = handler;
        this.context = context;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        PushMessageListener listener = handler.getPushMessageListener();
        // The lambda builds the text only when called and tests only for 16, so kind 17 and kind
        // 99 both log the delivered text.
        Executors2.log(listener.a_3.logger, 3, null, null,
                () -> kind == 16 ? "PushMessageListener onNotificationReceived()" : "PushMessageListener notification delivered", 0);
    }
}
