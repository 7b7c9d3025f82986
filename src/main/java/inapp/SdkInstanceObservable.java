package inapp;

import java.util.Observable;

import T9.h_2;
import model.SdkInstance;

public final class SdkInstanceObservable extends Observable {
    public final void notifyChanged(SdkInstance sdkInstance) {
        h_2.e(sdkInstance, "sdkInstance");
        // Observable skips notifyObservers unless setChanged was called first.
        setChanged();
        notifyObservers(sdkInstance);
    }
}
