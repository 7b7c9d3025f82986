package events;

/** What the app reports of a self-handled campaign it handles itself. */
public enum CampaignType {
    SHOWN,
    CLICKED,
    DISMISSED
}
