package conditions;

import identity.UserIdentity;

import java.util.Map;

import state.StateData;

/**
 * The user part of a meta sync request: the user id and identities it is made for.
 */
public final class ConditionData {
    public final String userId;
    public final Map identities;

    public ConditionData(String userId, Map identities) {
        this.userId = userId;
        this.identities = identities;
    }

    /** Request data for the identity an event carries. */
    public static ConditionData fromState(StateData eventData) {
        UserIdentity identity = (UserIdentity) eventData.profile;
        return new ConditionData(identity.getUserId(), identity.getValue("identities"));
    }

    @Override
    public String toString() {
        return "ConditionData(userId=" + userId + ", identities=" + identities + ")";
    }
}
