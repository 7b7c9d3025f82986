// Stand-in for an unidentified default state.
package events;

/** The default, empty state. */
public final class DefaultState implements State {
}
