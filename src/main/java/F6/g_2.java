package F6;

/**
 * An in-app API request's base data: d is the platform it is sent from.
 */
public final class g_2 {
    public final i7.h_2 d;

    public g_2(i7.h_2 d) {
        this.d = d;
    }
}
