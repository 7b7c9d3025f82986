// Stands for Firebase Crashlytics' KeysMap: the custom key values.
package metadata;

import java.util.HashMap;
import java.util.Map;

public final class KeyValueStore {
    public final Map<String, String> values = new HashMap<>();
}
