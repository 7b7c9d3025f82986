/*
 * Returns one of two fixed log texts from invoke(), chosen by the caseIndex set at construction.
 */
package app.core.ops;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import evaluator.BoolEvaluator;

public final class EvaluatorLogMessage extends Lambda implements Function0 {
   public final int caseIndex;
   public final BoolEvaluator evaluator;

   public EvaluatorLogMessage(BoolEvaluator evaluator, int caseIndex) {
      super(0);
      this.caseIndex = caseIndex;
      this.evaluator = evaluator;
   }

   @Override
   public final Object invoke() {
      // Only 0 selects the isInteractiveEvent() text, and any other value yields the
      // isValidUniqueId() text.
      switch(this.caseIndex) {
      case 0:
         return "Core_MoECoreEvaluator isInteractiveEvent() : ";
      default:
         return "Core_MoECoreEvaluator isValidUniqueId() : ";
      }
   }
}
