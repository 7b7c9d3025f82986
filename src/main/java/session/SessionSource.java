package session;

import org.json.JSONObject;

/** What starts a test in-app session: the campaign key it was opened for and the extra data. */
public final class SessionSource {
    public final String key;
    public final JSONObject extras;

    public SessionSource(String key, JSONObject extras) {
        this.key = key;
        this.extras = extras;
    }
}
