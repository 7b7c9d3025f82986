// Stands for Firebase Crashlytics' UserMetadata.SerializeableKeysMap: the custom keys (marked while unwritten),
// the pending write, the owning metadata and whether the keys are internal.
package crash;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import metadata.KeyValueStore;

public final class KeysMetadata {
    public final Object entries = new AtomicMarkableReference<>(new KeyValueStore(), false);
    public final Object pendingWrite = new AtomicReference<Runnable>();
    public final Object metadata;
    public final boolean internal;

    public KeysMetadata(MetadataStore metadata, boolean internal) {
        this.metadata = metadata;
        this.internal = internal;
    }
}
