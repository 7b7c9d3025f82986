package app.core.ops;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import lifecycle.ProcessLifecycleObserver;

public final class CoreControllerLogMessage extends Lambda implements Function0 {
   public final int caseIndex;
   public final PushModule coreController;

   public CoreControllerLogMessage(PushModule coreController, int caseIndex) {
      super(0);
      this.caseIndex = caseIndex;
      this.coreController = coreController;
   }

   @Override
   public final Object invoke() {
      // Not every case returns a message. Case 1 creates a new observer and case 2 attaches the
      // process observer, so invoking those has side effects.
      switch(this.caseIndex) {
      case 0:
         return "Core_CoreController addObserver() : ";
      case 1:
         return new ProcessLifecycleObserver(this.coreController.sdkInstance);
      case 2:
         // Returns Unit so this case still meets the same Object-returning contract as the string
         // cases.
         this.coreController.attachObserver();
         return Unit.INSTANCE;
      case 3:
         return "Core_CoreController syncConfig() : ";
      case 4:
         return "Core_CoreController syncConfig() : ";
      default:
         return "Core_CoreController trackEvent() : ";
      }
   }
}
