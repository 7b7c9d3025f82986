package runner;

import android.app.Activity;

import inapp.AdvertisingCache;

import inappmodel.AdvertisingInfo;

/**
 * Work for a resumed activity. Kind 1 (ConfigurationChangeHandler): the last in-app shown is kept
 * only while the screen keeps the orientation it was shown in; after a rotation to another
 * activity's orientation the record is cleared.
 */
public final class ActivityRunnable implements Runnable {
    public final Activity activity;
    public final int kind;

    public ActivityRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        AdvertisingCache cache = AdvertisingCache.instance;
        if (cache == null) {
            return;
        }
        AdvertisingInfo info = cache.info;
        synchronized (info) {
            if (info.value != null && info.code != activity.getResources().getConfiguration().orientation) {
                info.value = null;
                info.code = -1;
            }
        }
    }
}
