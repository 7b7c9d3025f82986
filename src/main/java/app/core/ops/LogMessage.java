/*
 * Serves many log texts through a single Function0 whose caseIndex picks the text when invoke()
 * runs. Six shared instances cover indexes 0 to 5, and the other constructors set the remaining
 * indexes. Cases 3 and 4 read SdkInstanceRegistry at invoke time, so their text reflects registry
 * state when the message is logged, not when it was created.
 */
package app.core.ops;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import state.SdkState;
import inapp.parser.ComplianceHelper;

public final class LogMessage extends Lambda implements Function0 {
   public final int caseIndex;
   /**
    * Each shared instance calls the two-int constructor with arity 0, so the second argument is
    * the caseIndex. For example, INSTANCE_COUNT has caseIndex 3.
    */
   public static final LogMessage UNIQUE_ID_EMPTY = new LogMessage(0, 0);
   public static final LogMessage STORAGE_DISABLED = new LogMessage(0, 1);
   public static final LogMessage COUPON_DIALOG = new LogMessage(0, 2);
   public static final LogMessage INSTANCE_COUNT = new LogMessage(0, 3);
   public static final LogMessage DEFAULT_INSTANCE_STATE = new LogMessage(0, 4);
   public static final LogMessage INSTANCE_LIMIT_IGNORED = new LogMessage(0, 5);

   /**
    * The first argument goes to Lambda as the arity, and all six shared instances pass 0.
    */
   public LogMessage(int arity, int caseIndex) {
      super(arity);
      this.caseIndex = caseIndex;
   }

   /**
    * The owner argument is accepted but not stored, so only caseIndex is kept.
    */
   public LogMessage(int caseIndex, Object owner) {
      super(0);
      this.caseIndex = caseIndex;
   }

   /**
    * Any owner passed here fixes caseIndex at 10, which is the updateSdkState() text.
    */
   public LogMessage(ComplianceHelper owner) {
      super(0);
      this.caseIndex = 10;
   }

   @Override
   public final Object invoke() {
      switch(this.caseIndex) {
      case 0:
         return "Unique Id cannot be empty. Not Accepted";
      case 1:
         return "Core_CoreInternalHelper isStorageAndAPICallEnabled(): Storage and network calls are disabled.";
      case 2:
         return "Core_CouponCodeHandler showDialogIfRequired() : ";
      case 3:
         // The count is read from the registry's instances collection each time the message is
         // built.
         return "Core_SdkInstanceManager addInstanceIfPossible() Current Instance Count: " + SdkInstanceRegistry.instances.size();
      case 4:
         StringBuilder message = new StringBuilder("Core_SdkInstanceManager addInstanceIfPossible() Is default instance initialised? ");
         // Appends true or false depending on whether the registry has a default instance set at
         // invoke time.
         message.append(SdkInstanceRegistry.defaultInstance != null);
         return message.toString();
      case 5:
         return "Core_SdkInstanceManager addInstanceIfPossible() Ignoring instance max limit reached.";
      case 6:
         return "Core_ComplianceHelper disableDataTracking() : ";
      case 7:
         return "Core_ComplianceHelper disableDataTracking() : ";
      case 8:
         return "Core_ComplianceHelper enableDataTracking() : ";
      case 9:
         return "Core_ComplianceHelper enableDataTracking() : ";
      case 10:
         // The text always names SdkState.ENABLED, and no instance state is read here.
         return "Core_ComplianceHelper updateSdkState(): " + SdkState.ENABLED;
      case 11:
         return "Core_CoreController deleteUser() : ";
      case 12:
         return "Core_CoreController identifyUser() : ";
      case 13:
         return "Core_CoreController logoutUser() : ";
      case 14:
         return "Core_CoreController registerActivityLifecycle() : ";
      case 15:
         return "Core_CoreController registerActivityLifecycle() : Observer registered";
      case 16:
         return "Core_CoreController registerActivityLifecycle() : Registering observer.";
      case 17:
         return "Core_CoreController registerProcessLifecycleObserver() : ";
      case 18:
         return "Core_CoreController registerProcessLifecycleObserver() : Observer already registered.";
      case 19:
         return "Core_CoreController registerProcessLifecycleObserver() : Moving to main thread to register.";
      case 20:
         return "Core_CoreController registerProcessLifecycleObserver() : ";
      case 21:
         return "Core_CoreController setAlias() : ";
      case 22:
         return "Core_CoreController setUniqueId() : ";
      case 23:
         return "Core_CoreController setUserAttribute() : ";
      case 24:
         return "Core_CoreController trackAppStatus() : ";
      // Any index above 24, or any negative index, lands here.
      default:
         return "Core_SdkInstanceManager addInstanceIfPossible() Is incoming instance default? true";
      }
   }
}
