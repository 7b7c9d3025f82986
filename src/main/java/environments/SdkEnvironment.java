package environments;

/**
 * The environment an instance reports to: the one its app id gives, live or test.
 */
public enum SdkEnvironment {
    DEFAULT,
    LIVE,
    TEST
}
