/*
 * Logs the condition evaluator's verbose lines under a fixed tag.
 */
package evaluation;

import kotlin.jvm.functions.Function0;

import logger.Executors2;

/**
 * The condition evaluator's log lines (verbose).
 */
public final class EvaluationLog {
    private EvaluationLog() {
    }

    public static void log(Function0 message) {
        // The message runs only when this lambda does.
        Executors2.log(5, null, null, () -> "ConditionEvaluator_StringEvaluator " + message.invoke(), 0);
    }
}
