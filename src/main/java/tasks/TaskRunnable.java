package tasks;

import inapp.CampaignHandle;

/**
 * In-app work posted on an app's task handler. Kind 5: a new screen is on, the app's controller
 * refreshes what it needs for it.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((CampaignHandle) target).onActivityResumed();
    }
}
