// Stands for an unidentified library holder of the latest state snapshot.
package plugin;

import session.SessionSnapshot;

public final class PluginState {
    public volatile SessionSnapshot snapshot;

    public PluginState(SessionSnapshot snapshot) {
        this.snapshot = snapshot;
    }
}
