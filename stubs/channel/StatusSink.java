// Stands for connectivity_plus's event sink (EventChannel.EventSink.success): receives the network types.
package channel;

public interface StatusSink {
    void send(Object event);
}
