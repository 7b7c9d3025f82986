package core.model;

/**
 * How a campaign is drawn: HTML or native views.
 */
public enum CampaignType {
    HTML,
    NATIVE
}
