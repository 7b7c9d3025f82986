package model;

/**
 * Who an SDK instance is: its app id, and whether it is the default instance. An app id ending in
 * "_DEBUG" belongs to the test environment.
 */
public final class InstanceMeta {
    public final String appId;
    public final boolean isDefaultInstance;
    public final boolean isTestEnvironment;

    public InstanceMeta(String appId, boolean isDefaultInstance) {
        this.appId = appId;
        this.isDefaultInstance = isDefaultInstance;
        this.isTestEnvironment = appId.endsWith("_DEBUG");
    }

    /** An instance of the app id (without "_DEBUG") in the test or the live environment. */
    public InstanceMeta(String appId, boolean isDefaultInstance, boolean isTestEnvironment) {
        this.appId = appId;
        this.isDefaultInstance = isDefaultInstance;
        this.isTestEnvironment = isTestEnvironment;
    }
}
