package E6;

/**
 * A typed message: its type ("ResponseSuccess", "ResponseFailure" ...) and its JSON data.
 */
public final class TypedMessage {
    public final String type;
    public final String data;

    public TypedMessage(String type, String data) {
        this.type = type;
        this.data = data;
    }
}
