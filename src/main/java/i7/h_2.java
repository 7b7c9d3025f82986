package i7;

/**
 * The platform the app runs on as the in-app API reports it: b is the OS type ("ANDROID", or
 * null when not known).
 */
public final class h_2 {
    public final String b;

    public h_2(String b) {
        this.b = b;
    }
}
