package statenotify;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.function.Consumer;

import state.StateData;

/**
 * Passes SDK state changes (such as a new user identity) to the registered observers.
 */
public final class StateNotifier {
    public final Set<Consumer<StateData>> observers = new CopyOnWriteArraySet<>();

    public void notifyObservers(StateData data) {
        for (Consumer<StateData> observer : observers) {
            observer.accept(data);
        }
    }
}
