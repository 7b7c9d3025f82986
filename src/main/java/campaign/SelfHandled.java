package campaign;

import rules.DisplayRules;

/** The self-handled part of a campaign: the payload, its dismiss interval (seconds) and display rules. */
public final class SelfHandled {
    public final String payload;
    public final long dismissInterval;
    public final DisplayRules displayRules;

    public SelfHandled(String payload, long dismissInterval, DisplayRules displayRules) {
        this.payload = payload;
        this.dismissInterval = dismissInterval;
        this.displayRules = displayRules;
    }
}
