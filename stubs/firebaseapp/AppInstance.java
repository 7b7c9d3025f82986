// Stand-in for com.google.firebase.FirebaseApp: a named app with its options and data-collection
// switch, kept in a process-wide registry; an app no longer registered refuses use.
package firebaseapp;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppInstance {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";
    private static final Map<String, AppInstance> apps = new ConcurrentHashMap<>();

    public final String name;
    public final Object options;
    private volatile boolean dataCollectionEnabled;

    public AppInstance(String name, Object options, boolean dataCollectionEnabled) {
        this.name = name;
        this.options = options;
        this.dataCollectionEnabled = dataCollectionEnabled;
        apps.put(name, this);
    }

    /** FirebaseApp.initializeApp(context, options, name): registers a new app; a name already in use is refused. */
    public static AppInstance initialize(AppOptions options, android.content.Context context, String name) {
        synchronized (apps) {
            if (apps.containsKey(name)) {
                throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
            }
            return new AppInstance(name, options, true);
        }
    }

    public static AppInstance getDefault() {
        AppInstance app = apps.get(DEFAULT_APP_NAME);
        if (app == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return app;
    }

    /** FirebaseApp.getInstance(name): the app registered under name; none refuses use. */
    public static AppInstance getInstance(String name) {
        AppInstance app = apps.get(name);
        if (app == null) {
            throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist. ");
        }
        return app;
    }

    /** FirebaseApp.delete(): unregisters the app; using it afterwards fails. */
    public void delete() {
        ensureActive();
        apps.remove(name, this);
    }

    public void ensureActive() {
        if (apps.get(name) != this) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public Boolean isDataCollectionEnabled() {
        ensureActive();
        return dataCollectionEnabled;
    }
}
