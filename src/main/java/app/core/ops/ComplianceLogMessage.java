/*
 * Supplies fixed log texts for the compliance paths as a zero-argument function, so a string is
 * produced only when invoke() is called. The caseIndex given at construction selects the text.
 */
package app.core.ops;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import inapp.parser.ComplianceHelper;

public final class ComplianceLogMessage extends Lambda implements Function0 {
   public final int caseIndex;
   public final ComplianceHelper owner;

   public ComplianceLogMessage(ComplianceHelper owner, int caseIndex) {
      super(0);
      this.caseIndex = caseIndex;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      // Indexes 0 and 1 share the clearData() text, and 2 through 6 map as listed. Any index
      // outside 0 to 6, such as 7 or -1, returns the updateInstanceConfig() text.
      switch(this.caseIndex) {
      case 0:
         return "Core_ComplianceHelper clearData() : ";
      case 1:
         return "Core_ComplianceHelper clearData() : ";
      case 2:
         return "Core_ComplianceHelper disableSdk(): SDK Already Disabled";
      case 3:
         return "Core_ComplianceHelper disableSdk() : ";
      case 4:
         return "Core_ComplianceHelper enableSdk(): SDK Already Enabled";
      case 5:
         return "Core_ComplianceHelper enableSdk() : ";
      case 6:
         return "Core_ComplianceHelper notifyDataTrackingPreferenceChange() : ";
      default:
         return "Core_ComplianceHelper updateInstanceConfig() : ";
      }
   }
}
