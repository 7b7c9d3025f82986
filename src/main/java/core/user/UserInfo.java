package core.user;

import java.util.Set;

/**
 * Where the user is now, for in-app events: the current screen and the in-app contexts set.
 */
public final class UserInfo {
    public final String screenName;
    public final Set contexts;

    public UserInfo(String screenName, Set contexts) {
        this.screenName = screenName;
        this.contexts = contexts;
    }

    @Override
    public String toString() {
        return "UserInfo(screenName=" + screenName + ", contexts=" + contexts + ")";
    }
}
