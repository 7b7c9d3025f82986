/*
 * Keeps one instance's activity observers in a copy-on-write set, so an observer added twice is
 * stored once and iteration tolerates concurrent changes.
 */
package observerlist;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import model.SdkInstance;

/**
 * The activity observers of one instance.
 */
public final class ObserverList {
    public final SdkInstance sdkInstance;
    public final Set<activitytracking.ActivityObserver> listeners = new CopyOnWriteArraySet<>();

    public ObserverList(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }
}
