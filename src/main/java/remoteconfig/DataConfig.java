package remoteconfig;

import java.util.Collections;
import java.util.Set;

/**
 * The data-tracking part of the remote configuration: the attribute names the server refuses.
 */
public final class DataConfig {
    public final Set<String> blacklistedAttributes;

    public DataConfig(Set<String> blacklistedAttributes) {
        this.blacklistedAttributes = blacklistedAttributes;
    }

    public DataConfig() {
        this(Collections.emptySet());
    }
}
