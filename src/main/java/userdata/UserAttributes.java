package userdata;

import java.util.Map;

/**
 * A user's attributes by name.
 */
public final class UserAttributes {
    public final Map<String, Object> values;

    public UserAttributes(Map<String, Object> values) {
        this.values = values;
    }
}
