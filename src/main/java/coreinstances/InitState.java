package coreinstances;

/**
 * Whether an instance's initialisation has run.
 */
public final class InitState {
    public volatile boolean isInitialised;
}
