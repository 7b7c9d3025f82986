package storage;

import android.content.Context;

import app.core.ops.PushModuleProvider;

import model.SdkInstance;

/**
 * The token store's view of its instance: the context and whether push is enabled.
 */
public final class StoreProvider {
    public final Context context;
    public final SdkInstance sdkInstance;

    public StoreProvider(Context context, SdkInstance sdkInstance) {
        this.context = context;
        this.sdkInstance = sdkInstance;
    }

    public State getState() {
        return new State(PushModuleProvider.stateFor(sdkInstance).config.isEnabled);
    }

    /** Whether push is enabled. */
    public static final class State {
        public final boolean enabled;

        State(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
