package app.core.ops;

/**
 * The push module's check of whether a new notification replaces the shown one
 * (ConditionValidator), named by its log texts.
 */
public final class ConditionValidator {
}
