package metasync;

import core.user.UserInfo;

import events.InAppEvent;

/**
 * A failed meta sync, recorded as an in-app event (TEST_INAPP_META_SYNC_FAIL).
 */
public final class MetaSyncFailure extends InAppEvent {
    public MetaSyncFailure(String name, UserInfo userInfo) {
        super(name, userInfo);
    }
}
