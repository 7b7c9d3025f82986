// Stand-in for Crashlytics' MetaDataStore: writes a session's user id ("user-data"), custom keys ("keys" or
// "internal-keys") and rollouts state as JSON files. metadata.MetadataWriter is this class under another name.
package persistence;

import android.util.Log;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds each JSON text in memory and writes it as UTF-8; on an IOException the write is logged
 * and the part-written file deleted, and a null user id is stored as JSON null.
 */
public class MetadataStore {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
    public final SessionFiles files;

    public MetadataStore(SessionFiles files) {
        this.files = files;
    }

    public void writeUserId(String sessionId, String userId) {
        write(files.getSessionFile(sessionId, "user-data"), json("userId", userId));
    }

    public void writeKeys(String sessionId, Map<String, String> keys, boolean isInternal) {
        write(files.getSessionFile(sessionId, isInternal ? "internal-keys" : "keys"), new JSONObject(keys).toString());
    }

    public static String serialize(List rollouts) {
        JSONArray array = new JSONArray();
        for (Object rollout : rollouts) {
            array.put(rollout instanceof Map ? new JSONObject((Map) rollout) : rollout);
        }
        return json("rolloutsState", array);
    }

    public static void discard(File file, String message) {
        Log.d("FirebaseCrashlytics", message);
        deleteFile(file);
    }

    public static void deleteFile(File file) {
        if (file.exists() && file.delete()) {
            Log.i("FirebaseCrashlytics", "Deleted corrupt file: " + file.getAbsolutePath());
        }
    }

    private static String json(String key, Object value) {
        try {
            return new JSONObject().put(key, value == null ? JSONObject.NULL : value).toString();
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static void write(File file, String text) {
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), CHARSET)) {
            writer.write(text);
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Error serializing metadata.", e);
            deleteFile(file);
        }
    }
}
