package initialisation;

import environments.SdkEnvironment;

/**
 * The environment the app asks for.
 */
public final class EnvironmentConfig {
    public SdkEnvironment environment = SdkEnvironment.DEFAULT;
}
