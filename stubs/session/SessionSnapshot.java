// Stands for an unidentified library state snapshot handed to an observer.
package session;

public final class SessionSnapshot {
    public final Object state;

    public SessionSnapshot(Object state) {
        this.state = state;
    }
}
