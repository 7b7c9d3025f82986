package core.model;

/**
 * Whether a campaign may show now, and if not why, with the stat code recorded for it.
 */
public enum ValidationResult {
    SUCCESS(null),
    EXPIRED("PRT_CMP_EXP"),
    INVALID_CONTEXT("PRT_CTX_MSMT"),
    ORIENTATION_NOT_SUPPORTED("PRT_ORT_NSUP"),
    MAX_COUNT("PRT_MAX_TIM_SWN"),
    CAMPAIGN_DELAY("PRT_MIN_DEL");

    public final String statCode;

    ValidationResult(String statCode) {
        this.statCode = statCode;
    }
}
