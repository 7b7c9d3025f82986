package session;

import org.json.JSONObject;

/** A test in-app session: its campaign key, attributes, start time and the source's extra data. */
public final class SessionInfo {
    public final String key;
    public final JSONObject attributes;
    public final long startTime;
    public final Object extras;

    public SessionInfo(String key, JSONObject attributes, long startTime, Object extras) {
        this.key = key;
        this.attributes = attributes;
        this.startTime = startTime;
        this.extras = extras;
    }

    @Override
    public String toString() {
        return "SessionInfo(key=" + key + ", attributes=" + attributes + ", startTime=" + startTime + ", extras=" + extras + ")";
    }
}
