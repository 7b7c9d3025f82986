// Stand-in for the measurement library's registry of all flags.
package common;

import java.util.ArrayList;
import java.util.List;

/** Every flag defined. */
public final class FlagRegistry {
    public static final List<Object> flags = new ArrayList<>();

    private FlagRegistry() {
    }
}
