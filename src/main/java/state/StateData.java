package state;

/**
 * A user-identity change that asks for a meta sync; profile is the new identity.
 */
public final class StateData {
    public final Object profile;

    public StateData(Object profile) {
        this.profile = profile;
    }

    @Override
    public String toString() {
        return "StateData(profile=" + profile + ")";
    }
}
