// Stand-in for androidx NotificationCompat.Builder under its renamed name (fields mContentTitle,
// mNotification, mActions ...); build() hands on to the real NotificationCompat.Builder.
package app.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;
import java.util.List;

/** A notification being built; notification holds the icon, delete intent and time. */
public final class NotificationBuilder {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public final List<NotificationCompat.Action> actions = new ArrayList<>();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public CharSequence subText;
    public int color;
    public long timeoutAfter;
    public PendingIntent contentIntent;
    public boolean silent;
    public NotificationCompat.Style style;
    private Bitmap largeIcon;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        notification.when = System.currentTimeMillis();
    }

    public static CharSequence trimText(CharSequence text) {
        if (text == null) {
            return null;
        }
        return text.length() > MAX_CHARSEQUENCE_LENGTH ? text.subSequence(0, MAX_CHARSEQUENCE_LENGTH) : text;
    }

    public void setLargeIcon(Bitmap bitmap) {
        largeIcon = bitmap;
    }

    /**
     * A zero small icon is swapped for a framework chat icon, and auto-cancel is always set.
     * NotificationCompat.Builder does neither of these by itself.
     */
    public Notification build() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(notification.icon != 0 ? notification.icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(contentTitle).setContentText(contentText).setSubText(subText)
                .setColor(color).setContentIntent(contentIntent).setDeleteIntent(notification.deleteIntent)
                .setWhen(notification.when).setLargeIcon(largeIcon).setSilent(silent).setAutoCancel(true)
                .setStyle(style);
        if (timeoutAfter > 0) {
            builder.setTimeoutAfter(timeoutAfter);
        }
        for (NotificationCompat.Action action : actions) {
            builder.addAction(action);
        }
        return builder.build();
    }
}
