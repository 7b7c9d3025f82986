/*
 * Builds the default notification channel at default importance; configure turns on vibration and
 * the launcher badge for a channel it is given.
 */
package channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The app's default notification channel "moe_default_channel" (API 26+).
 */
public final class ChannelFactory {
    private ChannelFactory() {
    }

    /**
     * Only builds the channel; it is not registered with the NotificationManager here.
     */
    public static NotificationChannel createDefault() {
        return new NotificationChannel("moe_default_channel", "General", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void configure(NotificationChannel channel) {
        channel.enableVibration(true);
        channel.setShowBadge(true);
    }
}
