/*
 * Builds the log line for adding or removing the last nudge shown for an activity, with kind
 * choosing which.
 */
package app.inapp3;

import functions.Producer;
import runtime.BaseLambda;

import core.config.InAppConfigMeta;

public final class NudgeCacheLogMessage extends BaseLambda implements Producer {
   public final String activityName;
   public final int kind;
   public final InAppConfigMeta nudge;

   public NudgeCacheLogMessage(String activityName, InAppConfigMeta nudge, int kind) {
      super(0);
      this.kind = kind;
      this.activityName = activityName;
      this.nudge = nudge;
   }

   @Override
   public final Object invoke() {
      String message;
      // Kind 0 means added; any other value means removed. The nudge is printed through its
      // toString.
      switch(this.kind) {
      case 0:
         message = "InApp_8.8.1_InAppGlobalCache addLastShownNudge() : Added Last Shown Nudge to cache, Activity: " + this.activityName + " , Nudge: " + this.nudge;
         break;
      default:
         message = "InApp_8.8.1_InAppGlobalCache removeLastShownNudge() : Removed Last Shown Nudge from cache, Activity: " + this.activityName + " , Nudge: " + this.nudge;
      }

      return message;
   }
}
