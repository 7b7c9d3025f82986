// Stand-in for Play services measurement's flag registry: the list of flags defined so far.
package config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FlagRegistry {
    public static final List flags = new CopyOnWriteArrayList();

    private FlagRegistry() {
    }
}
