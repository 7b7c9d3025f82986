// Stand-in for the measurement library's flag supplier interface (Play measurement internals are
// not served): one flag value, read when asked.
package providers;

public interface FlagProvider {
    Object getFlagValue();
}
