package logging;

import android.content.Context;

import coreinstances.CoreInstanceProvider;

import features.DebuggerLogConfig;
import features.FeatureType;

import model.SdkInstance;

/**
 * Loads a start-up feature into an instance: the SDK debugger's log level while it is enabled and
 * unexpired, or the remote config's log level.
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
        }
    }
}
