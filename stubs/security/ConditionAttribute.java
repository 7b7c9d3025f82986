// Stand-in for an unidentified state factory interface.
package security;

import events.State;

/** Makes a state object for a pair of values. */
public interface ConditionAttribute {
    State createState(int first, int second);
}
