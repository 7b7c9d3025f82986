package push;

/** The push service a token or payload comes from. */
public enum ServiceType {
    FCM,
    PUSH_KIT
}
