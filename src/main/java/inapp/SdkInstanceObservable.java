/*
 * Notifies observers with an SdkInstance; setChanged() must come first or Observable skips
 * notifying them.
 */
package inapp;

import java.util.Observable;

import kotlin.jvm.internal.Intrinsics;
import model.SdkInstance;

public final class SdkInstanceObservable extends Observable {
    public final void notifyChanged(SdkInstance sdkInstance) {
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        setChanged();
        notifyObservers(sdkInstance);
    }
}
