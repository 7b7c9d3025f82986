// Stand-in for kotlinx-datetime's field accessor holder (renamed): holds the field's descriptor.
package app.fields;

public final class Holder {
    public final Object value;

    public Holder(Object value) {
        this.value = value;
    }
}
