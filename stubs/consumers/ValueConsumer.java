// Stands for media3's NetworkTypeObserver.Listener: told the network type.
package consumers;

public interface ValueConsumer {
    void accept(int networkType);
}
