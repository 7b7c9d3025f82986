// Stand-in for the measurement library's flag-value supplier interface (its getFlagValue name).
package flags;

/** Reads one flag value. */
public interface ValueSource {
    Object getFlagValue();
}
