// Stands for WorkManager's ConstraintTracker: the current state of one constraint.
package constraints;

public final class ConstraintTracker {
    public volatile Object currentState;

    public ConstraintTracker(Object currentState) {
        this.currentState = currentState;
    }
}
