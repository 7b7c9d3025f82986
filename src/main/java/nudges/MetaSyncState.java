package nudges;

import android.app.Activity;

import core.payload.InAppPayloadBase;

import events.InAppEvent;

import inapp.AdvertisingCache;

import inappmodel.AdvertisingInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import metasync.MetaSyncFailure;

import model.SdkInstance;

/**
 * An app's in-app session record: the in-app events of the session (context changes, meta sync
 * failures), and the last campaign shown with the orientation it was shown in, so it can be shown
 * again after a configuration change.
 */
public final class MetaSyncState {
    public final SdkInstance sdkInstance;
    public final List<InAppEvent> events = Collections.synchronizedList(new ArrayList<>());

    public MetaSyncState(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }

    public void dispatch(InAppEvent event) {
        events.add(event);
    }

    public void trackFailure(MetaSyncFailure failure) {
        events.add(failure);
    }

    /** Saves the campaign just shown as the last one shown. */
    public void track(Activity activity, InAppPayloadBase payload) {
        AdvertisingInfo info = AdvertisingCache.get().info;
        info.value = payload;
        info.code = activity.getResources().getConfiguration().orientation;
        info.activityName = activity.getClass().getName();
    }
}
