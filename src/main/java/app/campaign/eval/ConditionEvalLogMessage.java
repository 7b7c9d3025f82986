/*
 * Produces one fixed log line about condition evaluation, chosen by the kind number given at
 * construction. The text is built only when invoke is called.
 */
package app.campaign.eval;

import functions.Producer;
import runtime.BaseLambda;

import core.utils.FilterEvaluator;

public final class ConditionEvalLogMessage extends BaseLambda implements Producer {
   public final FilterEvaluator logger;
   public final int kind;

   public ConditionEvalLogMessage(FilterEvaluator logger, int kind) {
      super(0);
      this.kind = kind;
      this.logger = logger;
   }

   @Override
   public final Object invoke() {
      String message;

      // Kinds 0 to 4 each pick a specific line; any other value, including negatives, falls to the
      // evaluateFilters() failure line. Kind 2 ends in a bare separator with no detail.
      switch (kind) {
         case 0:
            return "ConditionEvaluator_ConditionEvaluator evaluate(): success for OR condition";
         case 1:
            message = "ConditionEvaluator_ConditionEvaluator evaluate(): Failure for AND condition";
            break;
         case 2:
            message = "ConditionEvaluator_ConditionEvaluator evaluate(): ";
            break;
         case 3:
            message = "ConditionEvaluator_ConditionEvaluator evaluate(): no campaign filter available";
            break;
         case 4:
            message = "ConditionEvaluator_ConditionEvaluator evaluateFilters(): success";
            break;
         default:
            message = "ConditionEvaluator_ConditionEvaluator evaluateFilters(): failed, no matching attribute";
      }

      return message;
   }
}
