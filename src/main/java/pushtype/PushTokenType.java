package pushtype;

/** Where a push token comes from. */
public enum PushTokenType {
    FCM,
    OEM_TOKEN
}
