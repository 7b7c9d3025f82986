package actions;

import android.app.Application;

/** What SDK initialisation hands its background steps: the app's Application. */
public final class ActionPayload {
    public final Application application;

    public ActionPayload(Application application) {
        this.application = application;
    }
}
