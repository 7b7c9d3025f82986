package keys;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Public attribute names mapped to the keys the identity store uses.
 */
public final class AttributeKeys {
    public static final Map<String, String> nameMapping;

    static {
        Map<String, String> map = new HashMap<>();
        map.put("USER_ATTRIBUTE_UNIQUE_ID", "uid");
        nameMapping = Collections.unmodifiableMap(map);
    }

    private AttributeKeys() {
    }
}
