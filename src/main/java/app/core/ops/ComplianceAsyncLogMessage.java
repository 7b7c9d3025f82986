/*
 * Builds one of two log lines on demand, one for disableSdk() and one for enableSdk(). Each ends
 * with the async flag captured at construction, and caseIndex picks which line.
 */
package app.core.ops;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import inapp.parser.ComplianceHelper;

public final class ComplianceAsyncLogMessage extends Lambda implements Function0 {
   public final int caseIndex;
   public final ComplianceHelper owner;
   public final boolean isAsyncOperation;

   public ComplianceAsyncLogMessage(ComplianceHelper owner, boolean isAsyncOperation, int caseIndex) {
      super(0);
      this.caseIndex = caseIndex;
      this.owner = owner;
      this.isAsyncOperation = isAsyncOperation;
   }

   @Override
   public final Object invoke() {
      // Only 0 gives the disableSdk() text. Every other index, negative ones included, gives the
      // enableSdk() text, so index 1 with the flag true yields "...enableSdk(): isAsyncOperation:
      // true".
      switch(this.caseIndex) {
      case 0:
         StringBuilder message = new StringBuilder("Core_ComplianceHelper disableSdk(): isAsyncOperation: ");
         message.append(this.isAsyncOperation);
         return message.toString();
      default:
         return "Core_ComplianceHelper enableSdk(): isAsyncOperation: " + this.isAsyncOperation;
      }
   }
}
