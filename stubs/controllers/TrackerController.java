// Stand-in for WorkManager's ConstraintController (renamed): the tracker of its constraint.
package controllers;

import trackers.StateTracker;

public class TrackerController {
    public final StateTracker tracker;

    public TrackerController(StateTracker tracker) {
        this.tracker = tracker;
    }
}
