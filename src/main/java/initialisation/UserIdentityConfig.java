package initialisation;

import java.util.LinkedHashSet;
import java.util.Set;

/** The user identities the app tracks (for example "uid", "email"). */
public final class UserIdentityConfig {
    public final Set<String> identifiers = new LinkedHashSet<>();
}
