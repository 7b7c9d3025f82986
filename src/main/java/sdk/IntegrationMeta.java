package sdk;

/** A wrapper SDK integrated with an instance (for example "flutter") and its version. */
public final class IntegrationMeta {
    public final String integrationType;
    public final String integrationVersion;

    public IntegrationMeta(String integrationType, String integrationVersion) {
        this.integrationType = integrationType;
        this.integrationVersion = integrationVersion;
    }
}
