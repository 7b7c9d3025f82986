package nudge;

/**
 * The native nudge builder (NudgeBuilder), named by its log texts.
 */
public final class NudgeBuilder {
}
