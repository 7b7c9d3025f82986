/*
 * Defers building one log message until invoke is called, then assembles it from the fields fixed
 * at construction. The constructor stores an integer kind, a logger and a campaign eligibility
 * record, and invoke switches on kind to pick a fixed message. Most kinds report why a campaign
 * cannot be shown and name it by campaignName. Kind 7 reports a passed position check, and kinds 6
 * and 7 also include the position. Nothing changes after construction, so each call to invoke
 * yields an equal string as long as campaignState's fields stay the same.
 */
package inapp;

import campaign.CampaignEligibility;
import push.helper.InAppLogger;
import functions.Producer;
import runtime.BaseLambda;

public final class DisplayBlockReason extends BaseLambda implements Producer {
    /**
     * Codes 0 through 8 each map to their own message. Any other value, including a negative one,
     * falls through to the default "in-app blocked on screen" text.
     */
    public final int kind;
    public final InAppLogger evaluator;
    /**
     * Read only inside invoke, so changes made to its campaignName or position after construction
     * still show up in the message.
     */
    public final CampaignEligibility campaignState;

    public DisplayBlockReason(InAppLogger evaluator, CampaignEligibility campaignState, int kind) {
        super(0);
        this.kind = kind;
        this.evaluator = evaluator;
        this.campaignState = campaignState;
    }

    @Override
    public final Object invoke() {
        InAppLogger inAppLogger = this.evaluator;
        CampaignEligibility campaignEligibility = this.campaignState;
        // kind selects which eligibility check result the log message describes
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder();
                // The getClass call dereferences evaluator, so a null logger throws
                // NullPointerException here before any text is built.
                inAppLogger.getClass();
                sb.append("InApp_8.8.1_Evaluator isCampaignEligibleForDisplay() : Cannot show campaign: ");
                // A null campaignName is appended by StringBuilder as the four characters "null"
                // rather than throwing.
                sb.append(campaignEligibility.campaignName);
                sb.append(" reason: global delay failure");
                return sb.toString();
            case 1:
                StringBuilder sb2 = new StringBuilder();
                inAppLogger.getClass();
                sb2.append("InApp_8.8.1_Evaluator isCampaignEligibleForDisplay() : Cannot show campaign: ");
                sb2.append(campaignEligibility.campaignName);
                sb2.append(" reason: cannot show in-app on this screen");
                return sb2.toString();
            case 2:
                StringBuilder sb3 = new StringBuilder();
                inAppLogger.getClass();
                sb3.append("InApp_8.8.1_Evaluator isCampaignEligibleForDisplay() : Cannot show campaign: ");
                sb3.append(campaignEligibility.campaignName);
                sb3.append(" reason: invalid current context");
                return sb3.toString();
            case 3:
                StringBuilder sb4 = new StringBuilder();
                inAppLogger.getClass();
                sb4.append("InApp_8.8.1_Evaluator isCampaignEligibleForDisplay() : Cannot show campaign: ");
                sb4.append(campaignEligibility.campaignName);
                sb4.append(" reason: already shown max times");
                return sb4.toString();
            case 4:
                StringBuilder sb5 = new StringBuilder();
                inAppLogger.getClass();
                sb5.append("InApp_8.8.1_Evaluator isCampaignEligibleForDisplay() : Cannot show campaign: ");
                sb5.append(campaignEligibility.campaignName);
                sb5.append(" reason: minimum delay between same campaign");
                return sb5.toString();
            case 5:
                StringBuilder sb6 = new StringBuilder();
                inAppLogger.getClass();
                sb6.append("InApp_8.8.1_Evaluator isCampaignEligibleForDisplay() : Cannot show campaign: ");
                sb6.append(campaignEligibility.campaignName);
                sb6.append(" reason: Max nudges display limit has reached.");
                return sb6.toString();
            case 6:
                StringBuilder sb7 = new StringBuilder();
                inAppLogger.getClass();
                sb7.append("InApp_8.8.1_Evaluator isCampaignEligibleForDisplay() : Cannot show campaign: ");
                sb7.append(campaignEligibility.campaignName);
                // Kind 6 is the one block reason that also reports the occupied position. For
                // example, a position whose string form is "2" ends the message with "position:
                // 2.".
                sb7.append(" reason: Another nudge is already shown in position: ");
                sb7.append(campaignEligibility.position);
                // The closing period is appended separately after the position value, so it
                // directly follows that value's string form.
                sb7.append(".");
                return sb7.toString();
            case 7:
                StringBuilder sb8 = new StringBuilder();
                inAppLogger.getClass();
                // Kind 7 is the only success message and omits the campaign name. It ends directly
                // with the position, with no trailing period.
                sb8.append("InApp_8.8.1_Evaluator isCampaignEligibleForDisplay() : Position availability check passed for position: ");
                sb8.append(campaignEligibility.position);
                return sb8.toString();
            case 8:
                StringBuilder sb9 = new StringBuilder();
                inAppLogger.getClass();
                sb9.append("InApp_8.8.1_Evaluator isCampaignEligibleForDisplay() : Cannot show campaign: ");
                sb9.append(campaignEligibility.campaignName);
                sb9.append(" reason: The App already has Notification permission.");
                return sb9.toString();
            // Every unrecognised kind shares this message, so a mistyped code produces a plausible
            // log line instead of an error.
            default:
                StringBuilder sb10 = new StringBuilder();
                inAppLogger.getClass();
                sb10.append("InApp_8.8.1_Evaluator isCampaignEligibleForDisplay() : Cannot show campaign: ");
                sb10.append(campaignEligibility.campaignName);
                sb10.append(" reason: in-app blocked on screen.");
                return sb10.toString();
        }
    }
}
