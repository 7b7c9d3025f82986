// Stands for a constant of Room's MultiInstanceInvalidationClient callback read by its (compiled-out) handler.
package room;

public final class InvalidationFlags {
    public static int o;

    private InvalidationFlags() {
    }
}
