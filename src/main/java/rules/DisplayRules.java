package rules;

import java.util.Set;

/** Where a campaign may show: a screen name and the app contexts. */
public final class DisplayRules {
    public final String screenName;
    public final Set contexts;

    public DisplayRules(String screenName, Set contexts) {
        this.screenName = screenName;
        this.contexts = contexts;
    }
}
