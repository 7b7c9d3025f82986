// Stands for media3's Consumer.
package util;

public interface ValueConsumer {
    void accept(Object value);
}
