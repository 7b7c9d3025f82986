/*
 * Runs one push-module action chosen by caseIndex: turning push off or on, or push tracking on or
 * off. Each branch reads the owner's sdkInstance and acts only when the SDK is enabled and the
 * context check passes. Otherwise it logs the shared STORAGE_DISABLED message.
 */
package app.core.ops;

import android.content.Context;

import inapp.parser.ComplianceHelper;
import core.utils.NotificationUtils;
import logger.Executors2;
import model.SdkInstance;

public final class SdkActionRunnable implements Runnable {
   public final int caseIndex;
   public final Context context;
   public final ComplianceHelper owner;

   public SdkActionRunnable(Context context, ComplianceHelper owner, int caseIndex) {
      this.caseIndex = caseIndex;
      this.context = context;
      this.owner = owner;
   }

   @Override
   public final void run() {
      // The mapping is 0 to setPushEnabled(false), 1 to setPushTracking(true), 2 to
      // setPushEnabled(true), and any other index to setPushTracking(false).
      switch(this.caseIndex) {
      case 0: {
         // The instance is read from the owner when the task runs, not when it is constructed.
         SdkInstance sdkInstance = this.owner.sdkInstance;
         // Both checks must pass. The OR short-circuits, so the context check is skipped once the
         // SDK is found disabled.
         if (!NotificationUtils.isSdkEnabled(sdkInstance) || !NotificationUtils.isSdkContextValid(this.context, sdkInstance)) {
            Executors2.log(sdkInstance.logger, 0, null, null, LogMessage.STORAGE_DISABLED, 7);
         } else {
            // The push module is looked up on each run for this context and instance.
            PushModuleProvider.getPushModule(this.context, sdkInstance).setPushEnabled(false);
         }
         break;
      }
      case 1: {
         SdkInstance sdkInstance = this.owner.sdkInstance;
         if (!NotificationUtils.isSdkEnabled(sdkInstance) || !NotificationUtils.isSdkContextValid(this.context, sdkInstance)) {
            Executors2.log(sdkInstance.logger, 0, null, null, LogMessage.STORAGE_DISABLED, 7);
         } else {
            PushModuleProvider.getPushModule(this.context, sdkInstance).setPushTracking(true);
         }
         break;
      }
      case 2: {
         SdkInstance sdkInstance = this.owner.sdkInstance;
         if (!NotificationUtils.isSdkEnabled(sdkInstance) || !NotificationUtils.isSdkContextValid(this.context, sdkInstance)) {
            Executors2.log(sdkInstance.logger, 0, null, null, LogMessage.STORAGE_DISABLED, 7);
         } else {
            PushModuleProvider.getPushModule(this.context, sdkInstance).setPushEnabled(true);
         }
         break;
      }
      // Any index other than 0 to 2 disables push tracking, so an unexpected caseIndex still
      // changes state.
      default: {
         SdkInstance sdkInstance = this.owner.sdkInstance;
         if (!NotificationUtils.isSdkEnabled(sdkInstance) || !NotificationUtils.isSdkContextValid(this.context, sdkInstance)) {
            Executors2.log(sdkInstance.logger, 0, null, null, LogMessage.STORAGE_DISABLED, 7);
         } else {
            PushModuleProvider.getPushModule(this.context, sdkInstance).setPushTracking(false);
         }
      }
      }

   }
}
