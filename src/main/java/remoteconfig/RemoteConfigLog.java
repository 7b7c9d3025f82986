/*
 * Lazy log texts for loading the stored remote configuration. Index 0 gives the loading message
 * and any other index gives the bare prefix, while owner is held but never read.
 */
package remoteconfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Lazy log texts of loading the stored remote configuration. */
public final class RemoteConfigLog extends Lambda implements Function0 {
    public final Object owner;
    public final int index;

    public RemoteConfigLog(Object owner, int index) {
        super(0);
        this.owner = owner;
        this.index = index;
    }

    @Override
    public Object invoke() {
        return index == 0 ? "Core_RemoteConfigHandler loadConfig() : Loading config from storage"
                : "Core_RemoteConfigHandler loadConfig() : ";
    }
}
