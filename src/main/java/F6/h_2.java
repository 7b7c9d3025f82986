package F6;

/**
 * A network request of the SDK: h is the request data it carries.
 */
public final class h_2 {
    public final String url;
    public final Object h;

    public h_2(String url, Object h) {
        this.url = url;
        this.h = h;
    }
}
