// Stands for an unidentified library callback that takes a value handed on from an executor.
package emitters;

public interface ValueSink {
    void accept(Object value);
}
