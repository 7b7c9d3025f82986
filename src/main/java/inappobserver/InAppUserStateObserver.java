package inappobserver;

import java.util.function.Consumer;

import state.StateData;

/**
 * The in-app module's observer of user state changes: hands each change to the in-app side.
 */
public final class InAppUserStateObserver implements Consumer<StateData> {
    private final Consumer<StateData> onChange;

    public InAppUserStateObserver(Consumer<StateData> onChange) {
        this.onChange = onChange;
    }

    @Override
    public void accept(StateData data) {
        onChange.accept(data);
    }
}
