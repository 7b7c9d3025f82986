/*
 * Maps a kind to one in-app error log line, built only when invoked. The shared constants cover
 * the Utils self-handled and nudge-cache texts, and kinds built per component cover the rest.
 */
package inapp;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/**
 * In-app error log texts: the shared constants, and kinds built around a component (8 the
 * delivery logger's stats upload, 21 the controller's campaign state update).
 */
public final class ErrorHandler extends BaseLambda implements Function0 {
    /**
     * Kinds 0 to 5 are fixed texts with no target, so one shared instance of each can serve every
     * caller.
     */
    public static final ErrorHandler SHOW_LISTENER_MISSING = new ErrorHandler(0, null);
    public static final ErrorHandler SELF_HANDLED_DATA_MISSING = new ErrorHandler(1, null);
    public static final ErrorHandler SELF_HANDLED_LISTENER_MISSING = new ErrorHandler(2, null);
    public static final ErrorHandler SELF_HANDLED_DATA_FAILED = new ErrorHandler(3, null);
    public static final ErrorHandler NUDGE_DISMISS_FAILED = new ErrorHandler(4, null);
    public static final ErrorHandler NUDGE_REMOVE_FAILED = new ErrorHandler(5, null);

    public final int kind;
    public final Object target;

    public ErrorHandler(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // target is not read, so the text depends only on kind. Kinds 6 and 7 have no case of
        // their own and, like 21 or any other unlisted kind, give the updateCampaignState line.
        // For example, new ErrorHandler(8, x) yields the writeStatsToStorage text and new
        // ErrorHandler(21, x) yields the default.
        switch (kind) {
            case 0:
                return "InApp_8.8.1_Utils notifySelfHandledAvailable() : listener is null";
            case 1:
                return "InApp_8.8.1_Utils notifySelfHandledAvailable() : self handled data or campaign is missing";
            case 2:
                return "InApp_8.8.1_Utils onSelfHandledCampaignsAvailable() : listener is null";
            case 3:
                return "InApp_8.8.1_Utils onSelfHandledCampaignsAvailable() : ";
            case 4:
                return "InApp_8.8.1_Utils removeProcessingAndVisibleNudgeFromCache() : ";
            case 5:
                return "InApp_8.8.1_Utils removeProcessingNudgeFromCache() : ";
            case 8:
                return "InApp_8.8.1_DeliveryLogger writeStatsToStorage() : ";
            default:
                return "InApp_8.8.1_InAppController updateCampaignState() : ";
        }
    }
}
