// Stand-in for a Flutter plugin's event-stream handler: keeps the EventSink Dart opened with "listen" (null after
// "cancel") so events and errors can be forwarded to it.
package streams;

import io.flutter.plugin.common.EventChannel;

public final class EventForwarder implements EventChannel.StreamHandler {
    public EventChannel.EventSink sink;

    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        sink = events;
    }

    @Override
    public void onCancel(Object arguments) {
        sink = null;
    }
}
