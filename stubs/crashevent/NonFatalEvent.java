// Stand-in for Crashlytics' EventMetadata: the session, the time in seconds and the custom keys.
package crashevent;

import java.util.Map;

public final class NonFatalEvent {
    public final String sessionId;
    public final long timestampSeconds;
    public final Map keys;

    public NonFatalEvent(String sessionId, long timestampSeconds, Map keys) {
        this.sessionId = sessionId;
        this.timestampSeconds = timestampSeconds;
        this.keys = keys;
    }
}
