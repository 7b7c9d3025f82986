/*
 * Holds one campaign with its context and SDK instance, and at construction builds a
 * NotificationContent from the campaign's title, message and summary. applyStyle sets a big text
 * style on the given builder from that content. applyTag puts the campaign's dismiss tag into the
 * notification extras under dismiss_tag.
 */
package push.template;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import app.notification.NotificationBuilder;

import model.SdkInstance;

import notification.NotificationPayload;

import push.content.NotificationContent;

/**
 * Lays out one campaign's notification: its texts, its style (long text expanded) and the
 * dismiss tag that groups notifications.
 */
public final class TemplateBuilder {
    public final Context context;
    public final SdkInstance sdkInstance;
    public final NotificationPayload campaign;
    public final NotificationContent contentBody;

    public TemplateBuilder(Context context, SdkInstance sdkInstance, NotificationPayload campaign) {
        this.context = context;
        this.sdkInstance = sdkInstance;
        this.campaign = campaign;
        this.contentBody = new NotificationContent(campaign.text.title, campaign.text.message, campaign.text.summary);
    }

    public void applyStyle(NotificationBuilder builder) {
        builder.style = new NotificationCompat.BigTextStyle().setBigContentTitle(contentBody.title).bigText(contentBody.text);
    }

    public void applyTag(NotificationBuilder builder) {
        builder.notification.extras.putString("dismiss_tag", campaign.dismissTag);
    }
}
