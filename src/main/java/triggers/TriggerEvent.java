package triggers;

import session.SessionInfo;

/** A test in-app session event with the session it belongs to. */
public final class TriggerEvent {
    public final SessionEventType type;
    public final SessionInfo session;

    public TriggerEvent(SessionEventType type, SessionInfo session) {
        this.type = type;
        this.session = session;
    }
}
