package app.attributes;

/**
 * A user attribute an in-app action asks to track.
 */
public final class UserAttribute {
    public final String name;
    public final Object value;

    public UserAttribute(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return "UserAttribute(name=" + name + ", value=" + value + ")";
    }
}
