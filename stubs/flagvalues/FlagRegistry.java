// Stand-in for the measurement library's registry of all flags, under the name CampaignManager
// uses; it is the same list as common.FlagRegistry.flags.
package flagvalues;

import java.util.List;

public final class FlagRegistry {
    public static final List FLAGS = common.FlagRegistry.flags;

    private FlagRegistry() {
    }
}
