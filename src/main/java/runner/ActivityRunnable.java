package runner;

import android.app.Activity;

import app.core.ops.SdkInstanceRegistry;
import app.tasks2.TaskRunnable;

import core.payload.InAppPayloadBase;

import inapp.AdvertisingCache;
import inapp.InAppManager;
import inapp.InAppUtils;

import inappmeta.ViewMeta;

import inappmodel.AdvertisingInfo;

import java.util.Collections;

import model.SdkInstance;

import util.Helpers;

/**
 * Work for a resumed activity. Kind 1 (ConfigurationChangeHandler): when the activity that showed the
 * last in-app comes back in another orientation (made anew by a rotation), the in-app is shown on it
 * again (app.tasks2.TaskRunnable's default kind) if it supports that orientation, else it is off the
 * screen and its record is cleared.
 */
public final class ActivityRunnable implements Runnable {
    /** app.tasks2.TaskRunnable's default kind: shows an in-app campaign on the given activity. */
    private static final int SHOW_ON_ACTIVITY = -1;
    public final Activity activity;
    public final int kind;

    public ActivityRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        AdvertisingCache cache = AdvertisingCache.instance;
        SdkInstance instance = SdkInstanceRegistry.defaultInstance;
        if (cache == null || instance == null) {
            return;
        }
        AdvertisingInfo info = cache.info;
        int orientation = activity.getResources().getConfiguration().orientation;
        InAppPayloadBase payload;
        boolean supported;
        synchronized (info) {
            if (!(info.value instanceof InAppPayloadBase) || info.code == orientation
                    || !activity.getClass().getName().equals(info.activityName)) {
                return;
            }
            payload = (InAppPayloadBase) info.value;
            info.code = orientation;
            supported = InAppUtils.isOrientationSupported(orientation, payload.supportedOrientations);
            if (!supported) {
                info.value = null;
                info.code = -1;
            }
        }
        if (!supported) {
            if (!"NON_INTRUSIVE".equals(payload.displayType)) {
                InAppManager.setInAppVisible(false);
            }
        } else if (activity.findViewById(Helpers.toCampaignMeta(payload, instance).viewId) == null) {
            new TaskRunnable(activity, instance, new ViewMeta(payload, Collections.emptySet()), SHOW_ON_ACTIVITY).run();
        }
    }
}
