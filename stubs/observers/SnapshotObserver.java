// Stands for an unidentified library observer of state snapshots.
package observers;

import session.SessionSnapshot;

public interface SnapshotObserver {
    void update(SessionSnapshot snapshot);
}
