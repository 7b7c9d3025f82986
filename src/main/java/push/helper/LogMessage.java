/*
 * Supplies the push statistics log texts as no-argument functions, so a text is only built when a
 * logger calls invoke. Each shared constant fixes an index, and invoke maps that index to one
 * string through a switch. Texts ending in a colon and a space carry no detail of their own.
 */
package push.helper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy log texts of the push statistics (notification received and clicked).
 */
public final class LogMessage extends Lambda implements Function0 {
    public static final LogMessage NOTIFICATION_CLICK_RECEIVED = new LogMessage(0);
    public static final LogMessage CLICK_CAMPAIGN_ID_EMPTY = new LogMessage(1);
    public static final LogMessage CLICK_FAILED = new LogMessage(2);
    public static final LogMessage ADD_PAYLOAD_ATTRIBUTES_FAILED = new LogMessage(3);
    public static final LogMessage RECEIVE_CAMPAIGN_ID_EMPTY = new LogMessage(4);
    public static final LogMessage RECEIVE_FAILED = new LogMessage(5);
    public static final LogMessage ADD_TEMPLATE_META_FAILED = new LogMessage(6);

    public final int index;

    public LogMessage(int index) {
        // Arity 0 is passed to the Kotlin Lambda base, matching the no-argument invoke of
        // Function0.
        super(0);
        this.index = index;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 0:
                return "PushBase_StatsTracker logNotificationClick() : Will track click";
            case 1:
                return "PushBase_StatsTracker logNotificationClick() : Campaign id empty, cannot track click.";
            case 2:
                return "PushBase_StatsTracker logNotificationClick() : ";
            case 3:
                return "PushBase_StatsTracker addAttributesToProperties() : ";
            case 4:
                return "PushBase_StatsTracker logNotificationImpression() : Campaign id empty, will not track impression.";
            case 5:
                return "PushBase_StatsTracker logNotificationImpression() : ";
            // Index 6, and any index outside 0 to 5 such as a new LogMessage(9), lands here and
            // yields the addTemplateMetaToProperties text.
            default:
                return "PushBase_StatsTracker addTemplateMetaToProperties() : ";
        }
    }
}
