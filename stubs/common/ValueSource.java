// Stand-in for the measurement library's flag-value supplier interface.
package common;

/** Reads one flag value. */
public interface ValueSource {
    Object read();
}
