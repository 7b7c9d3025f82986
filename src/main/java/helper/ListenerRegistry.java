package helper;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;

import listeners.RegistryListener;

/**
 * The app's token listeners.
 */
public final class ListenerRegistry {
    public static final Collection<RegistryListener> listeners = new CopyOnWriteArraySet<>();

    private ListenerRegistry() {
    }
}
