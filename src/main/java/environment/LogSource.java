package environment;

/**
 * The core's environment handler (Core_EnvironmentHandler), named by its log texts.
 */
public final class LogSource {
}
