package A7;

/**
 * A native campaign's video could not be fetched.
 */
public final class d_2 extends Exception {
    public d_2(String message) {
        super(message);
    }
}
