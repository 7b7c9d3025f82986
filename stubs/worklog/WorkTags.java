// Stands for WorkManager's log tag of ConstraintTrackingWorker.
package worklog;

public final class WorkTags {
    public static final String TAG = "ConstraintTrkngWrkr";

    private WorkTags() {
    }
}
