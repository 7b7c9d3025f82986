// Stand-in for an unidentified state type.
package events;

/** A state made by a factory. */
public interface State {
}
