package pushactions;

import android.os.Bundle;

import org.json.JSONObject;

import common.Action;

/**
 * A "navigate" action: its type ("deepLink", "richLanding" or "screenName"), its URL or screen name
 * (value) and its extras ("kvPairs").
 */
public final class NavigationAction extends Action {
    public final String navigationType;
    public final String navigationUrl;
    public final Bundle keyValuePairs;

    public NavigationAction(String actionType, JSONObject payload, String navigationType, String navigationUrl, Bundle keyValuePairs) {
        super(actionType, payload);
        this.navigationType = navigationType;
        this.navigationUrl = navigationUrl;
        this.keyValuePairs = keyValuePairs;
    }
}
