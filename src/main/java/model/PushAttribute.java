package model;

/**
 * One user attribute to track: its name, its value and where it comes from.
 */
public final class PushAttribute {
    public final String name;
    public final Object value;
    public final AttributeType attributeType;

    public PushAttribute(String name, Object value, AttributeType attributeType) {
        this.name = name;
        this.value = value;
        this.attributeType = attributeType;
    }

    @Override
    public String toString() {
        return "Attribute(name='" + name + "', value=" + value + ", attributeType=" + attributeType + ")";
    }
}
