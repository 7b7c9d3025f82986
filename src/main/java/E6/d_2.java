package E6;

/**
 * A typed message: its type ("ResponseSuccess", "ResponseFailure" ...) and its JSON data.
 */
public final class d_2 {
    public final String type;
    public final String data;

    public d_2(String type, String data) {
        this.type = type;
        this.data = data;
    }
}
