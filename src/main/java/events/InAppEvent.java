package events;

import core.user.UserInfo;

/**
 * An in-app event to record for the test-in-app session (CONTEXT_SET, CONTEXT_RESET...).
 */
public class InAppEvent {
    public final String name;
    public final UserInfo userInfo;
    public final long time;

    public InAppEvent(String name, UserInfo userInfo) {
        this.name = name;
        this.userInfo = userInfo;
        this.time = System.currentTimeMillis();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(name=" + name + ", userInfo=" + userInfo + ")";
    }
}
