package inapp;

import activitytracking.ActivityObserver;

import model.SdkInstance;

/**
 * The in-app state of one instance: its activity observer, once registered, and its view helper.
 */
public final class InAppSession {
    public final SdkInstance sdkInstance;
    public volatile ActivityObserver activityObserver;
    public final InAppViewHelper helper;

    public InAppSession(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
        this.helper = new InAppViewHelper(sdkInstance);
    }
}
