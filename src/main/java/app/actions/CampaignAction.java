package app.actions;

/**
 * An action of an in-app campaign as clicked: its type and its value (for copy, the text).
 */
public final class CampaignAction {
    public final String actionType;
    public final String value;

    public CampaignAction(String actionType, String value) {
        this.actionType = actionType;
        this.value = value;
    }

    @Override
    public String toString() {
        return "CampaignAction(actionType=" + actionType + ", value=" + value + ")";
    }
}
