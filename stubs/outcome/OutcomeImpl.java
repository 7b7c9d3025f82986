// Stand-in for an unidentified library's outcome implementation: the level and options it was made with.
package outcome;

import result.Outcome;

public final class OutcomeImpl implements Outcome {
    public final Level level;
    public final Options options;

    public OutcomeImpl(Level level, Options options) {
        this.level = level;
        this.options = options;
    }
}
