/*
 * Delivers each action event to every registered listener in turn, on the caller's thread.
 */
package actionnotify;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import java.util.function.Consumer;

/**
 * Passes SDK actions to the registered action listeners.
 */
public final class ActionNotifier {
    /**
     * A copy-on-write set lets listeners be added or removed during a notify without a
     * ConcurrentModificationException.
     */
    public final Set<Consumer<ActionEvent>> listeners = new CopyOnWriteArraySet<>();

    public void notifyListeners(ActionEvent event) {
        for (Consumer<ActionEvent> listener : listeners) {
            listener.accept(event);
        }
    }
}
