package core.batch;

/**
 * The core's data-point batcher (Core_BatchHelper), named by its log texts.
 */
public final class BatchHelper {
}
