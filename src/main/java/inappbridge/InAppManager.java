package inappbridge;

/**
 * The core's bridge to the optional in-app module; handler is null when the module is absent.
 */
public final class InAppManager {
    public static volatile InAppHandlerImpl handler;

    private InAppManager() {
    }
}
