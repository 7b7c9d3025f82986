package identity;

import java.util.Map;

/**
 * Who the user is: the unique id and the identities ("identities" -> their map).
 */
public final class UserIdentity {
    private final String userId;
    private final Map<String, Object> values;

    public UserIdentity(String userId, Map<String, Object> values) {
        this.userId = userId;
        this.values = values;
    }

    public String getUserId() {
        return userId;
    }

    public Map getValue(String key) {
        return (Map) values.get(key);
    }

    @Override
    public String toString() {
        return "UserIdentity(userId=" + userId + ", values=" + values + ")";
    }
}
