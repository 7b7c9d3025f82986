package helper;

import java.util.LinkedHashSet;

import pushbase.listener.TokenAvailableListener;

/**
 * The app's token listeners, told of a new token on the main thread (app.dispatch.TaskRunner kind 5).
 */
public final class ListenerRegistry {
    public static final LinkedHashSet<TokenAvailableListener> listeners = new LinkedHashSet<>();

    private ListenerRegistry() {
    }
}
