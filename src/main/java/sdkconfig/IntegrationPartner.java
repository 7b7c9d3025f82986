package sdkconfig;

/**
 * A partner integration through which the app sends its data.
 */
public enum IntegrationPartner {
    SEGMENT,
    M_PARTICLE
}
