// Stands for Firebase Crashlytics' MetaDataStore: persistence.MetadataStore under the name app.tasks.TaskRunnable uses.
package metadata;

import persistence.SessionFiles;

public final class MetadataWriter extends persistence.MetadataStore {
    public MetadataWriter(SessionFiles files) {
        super(files);
    }
}
