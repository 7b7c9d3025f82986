package events;

/** The kind of in-app campaign the plugin reports on. */
public enum CampaignType {
    GENERAL,
    SELF_HANDLED
}
