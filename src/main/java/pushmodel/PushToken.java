package pushmodel;

import pushtype.PushTokenType;

/** A push token handed to token listeners; the int constructor is Kotlin's default-arguments form (bit 2: type FCM). */
public final class PushToken {
    public final String token;
    public final PushTokenType tokenType;

    public PushToken(String token, PushTokenType tokenType) {
        this.token = token;
        this.tokenType = tokenType;
    }

    public PushToken(String token, int defaults) {
        this(token, PushTokenType.FCM);
    }
}
