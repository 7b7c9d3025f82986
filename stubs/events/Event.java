// Stand-in for an unidentified event type.
package events;

/** An event given to a sink. */
public final class Event {
}
