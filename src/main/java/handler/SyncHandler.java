package handler;

/**
 * The core's data sync scheduler (Core_SyncHandler), named by its log texts.
 */
public final class SyncHandler {
}
