package evaluator;

/**
 * The core's evaluator of events and ids (Core_MoECoreEvaluator); its log texts are
 * app.core.ops.EvaluatorLogMessage.
 */
public final class BoolEvaluator {
}
