// Stand-in for an unidentified event sink.
package events;

/** Receives events. */
public interface EventSink {
    void onEvent(Event event);

    void reset();
}
