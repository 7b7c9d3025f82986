// Stands for Firebase Crashlytics' MetaDataStore (the session files of user data); here it keeps the last writes.
package metadata;

import java.util.HashMap;
import java.util.Map;

public class MetadataWriter {
    public final Map<String, String> userIds = new HashMap<>();
    public final Map<String, Map<String, String>> keys = new HashMap<>();
    public final Map<String, Map<String, String>> internalKeys = new HashMap<>();

    public void writeUserId(String sessionId, String userId) {
        userIds.put(sessionId, userId);
    }

    public void writeKeys(String sessionId, Map<String, String> values, boolean isInternal) {
        (isInternal ? internalKeys : keys).put(sessionId, values);
    }
}
