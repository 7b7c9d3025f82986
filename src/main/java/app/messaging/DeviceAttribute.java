package app.messaging;

/**
 * A device attribute as stored: its name and value.
 */
public final class DeviceAttribute {
    public final String name;
    public final String value;

    public DeviceAttribute(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return "DeviceAttribute(name=" + name + ", value=" + value + ")";
    }
}
