package trigger.model;

/**
 * The module whose campaigns the trigger evaluator keeps paths for.
 */
public enum CampaignType {
    IN_APP
}
