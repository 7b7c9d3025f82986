/*
 * Builds a log line that prints a campaign filter condition next to the tracked event's
 * attributes, with kind choosing the evaluate() or the evaluateFilters() wording. The JSON objects
 * are turned into text only when invoke runs.
 */
package app.campaign.eval;

import functions.Producer;
import runtime.BaseLambda;

import core.utils.FilterEvaluator;

import kotlinx.serialization.json.JsonObject;

public final class FilterEvalLogMessage extends BaseLambda implements Producer {
   public final FilterEvaluator logger;
   public final int kind;
   public final JsonObject trackedEventAttributes;
   public final JsonObject campaignFilterCondition;

   public FilterEvalLogMessage(FilterEvaluator logger, JsonObject campaignFilterCondition, JsonObject trackedEventAttributes, int kind) {
      super(0);
      this.kind = kind;
      this.logger = logger;
      this.campaignFilterCondition = campaignFilterCondition;
      this.trackedEventAttributes = trackedEventAttributes;
   }

   @Override
   public final Object invoke() {
      String message;

      // Kind 0 gives the evaluate() line and any other value gives the evaluateFilters() line.
      // Both insert the objects by string concatenation, so a null object prints as "null".
      switch (this.kind) {
         case 0:
            return "ConditionEvaluator_ConditionEvaluator evaluate(): campaignFilterCondition = " + this.campaignFilterCondition + ", trackedEventAttributes = " + this.trackedEventAttributes;
         default:
            message = "ConditionEvaluator_ConditionEvaluator evaluateFilters(): campaignFilter = " + campaignFilterCondition + ", trackedEventAttribute = " + trackedEventAttributes;
      }

      return message;
   }
}
