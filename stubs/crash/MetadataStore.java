// Stands for Firebase Crashlytics' UserMetadata: the user id (marked while unwritten), the writer and the session.
package crash;

import java.util.concurrent.atomic.AtomicMarkableReference;

public final class MetadataStore {
    public final Object userId = new AtomicMarkableReference<String>(null, false);
    public final Object writer;
    public final Object sessionId;

    public MetadataStore(Object writer, String sessionId) {
        this.writer = writer;
        this.sessionId = sessionId;
    }
}
