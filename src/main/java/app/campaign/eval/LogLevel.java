package app.campaign.eval;

/**
 * The levels of the condition evaluator's log, most severe first.
 */
public enum LogLevel {
    ERROR,
    WARN,
    INFO,
    DEBUG,
    VERBOSE
}
