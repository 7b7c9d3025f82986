// Stand-in for Crashlytics' UserMetadata: the user id (marked when it changed) and the store the session's
// metadata is written to.
package metadata;

import java.util.concurrent.atomic.AtomicMarkableReference;
import persistence.MetadataStore;

public final class MetadataHolder {
    public final AtomicMarkableReference<String> userIdRef = new AtomicMarkableReference<>(null, false);
    public final MetadataStore store;

    public MetadataHolder(MetadataStore store) {
        this.store = store;
    }
}
