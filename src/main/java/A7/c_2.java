package A7;

/**
 * A native campaign's image could not be fetched.
 */
public final class c_2 extends Exception {
    public c_2(String message) {
        super(message);
    }
}
