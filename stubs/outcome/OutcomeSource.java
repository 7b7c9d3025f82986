// Stand-in for an unidentified library's outcome factory (create with a level and options; reset).
package outcome;

import result.Outcome;

public interface OutcomeSource {
    void reset();

    Outcome create(Level level, Options options);
}
