package sdk;

/**
 * Why data is wiped for compliance: a GDPR erasure request, or the SDK being turned off.
 */
public enum ComplianceType {
    GDPR,
    SDK_DISABLED
}
