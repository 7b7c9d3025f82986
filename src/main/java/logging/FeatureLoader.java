package logging;

import android.content.Context;

import coreinstances.CoreInstanceProvider;

import features.DebuggerLogConfig;
import features.FeatureType;

import java.util.List;

import logs.LogEntry;

import model.SdkInstance;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import repository.CoreRepository;

/**
 * Loads a start-up feature into an instance: the SDK debugger's log level while it is enabled and
 * unexpired, or the remote config's log level with the remote log buffer, whose lines go to the data
 * server each time it flushes.
 */
public final class FeatureLoader {
    private FeatureLoader() {
    }

    public static void load(FeatureType type, Context context, SdkInstance instance) {
        if (type == FeatureType.SDK_DEBUGGER) {
            DebuggerLogConfig config = CoreInstanceProvider.getRepository(context, instance).localRepository.getDebuggerLogConfig();
            if (config.isEnabled && config.expiryTime > System.currentTimeMillis()) {
                instance.logger.level = config.logLevel;
            }
        } else if (instance.remoteConfig.logConfig.isEnabled) {
            instance.logger.level = instance.remoteConfig.logConfig.level;
            instance.logger.remoteLog = new LogBuffer(entries -> sendLogs(instance, entries));
        }
    }

    private static void sendLogs(SdkInstance instance, List<LogEntry> entries) {
        try {
            JSONArray logs = new JSONArray();
            for (LogEntry entry : entries) {
                logs.put(new JSONObject().put("level", entry.level).put("time", entry.time).put("message", entry.data.message)
                        .put("stack_trace", entry.data.stackTrace).put("data", new JSONArray(entry.data.logData)));
            }
            CoreRepository.post(instance, "/v1/sdklogs", new JSONObject().put("logs", logs));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
