/*
 * Builds, on invoke(), one log line naming a nudge position and a string chosen by kind;
 * InAppManager.addVisibleNudge uses kind 1.
 */
package inapp;

import functions.Producer;
import runtime.BaseLambda;
import inapp.nudge.NudgePosition;

public final class NudgePositionLog extends BaseLambda implements Producer {
    public final int kind;
    public final NudgePosition $nudgePosition;
    /**
     * Printed as the activity for kinds 0 and 1 but after the campaignId label for kind 2 and
     * every other kind.
     */
    public final String $activityName;

    public NudgePositionLog(NudgePosition nudgePosition, String str, int i) {
        super(0);
        this.kind = i;
        this.$nudgePosition = nudgePosition;
        this.$activityName = str;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        String str = this.$activityName;
        NudgePosition nudgePosition = this.$nudgePosition;
        switch (i) {
            case 0:
                return "InApp_8.8.1_InAppModuleManager addProcessingNudgePosition(): position: " + nudgePosition + " activity: " + str;
            case 1:
                return "InApp_8.8.1_InAppModuleManager updateVisibleNudgePosition(): position: " + nudgePosition + " activity: " + str;
            case 2:
                return "InApp_8.8.1_Utils removeProcessingAndVisibleNudgeFromCache() : position: " + nudgePosition + " campaignId: " + str;
            // Kind 3 and any value other than 0 to 2 come here.
            default:
                return "InApp_8.8.1_Utils removeProcessingNudgeFromCache() : position: " + nudgePosition + " campaignId: " + str;
        }
    }
}
