package coreinstances;

/**
 * In-memory state of one instance.
 */
public final class CoreCache {
    public final InitState initState = new InitState();
    public volatile boolean sdkEnabled = true;
}
