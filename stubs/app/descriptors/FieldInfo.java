// Stand-in for kotlinx-datetime's format field descriptor (renamed): the name of one date/time field.
package app.descriptors;

public final class FieldInfo {
    public final String fieldName;

    public FieldInfo(String fieldName) {
        this.fieldName = fieldName;
    }
}
