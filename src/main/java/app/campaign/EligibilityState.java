package app.campaign;

/**
 * The state a campaign's display eligibility is checked against: the screen, the app contexts
 * and the device orientation.
 */
public final class EligibilityState {
    public final String currentActivity;
    public final Object currentContexts;
    public final int orientation;

    public EligibilityState(String currentActivity, Object currentContexts, int orientation) {
        this.currentActivity = currentActivity;
        this.currentContexts = currentContexts;
        this.orientation = orientation;
    }

    @Override
    public String toString() {
        return "EligibilityState(currentActivity=" + currentActivity + ", currentContexts=" + currentContexts + ", orientation=" + orientation + ")";
    }
}
