package checks;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import model.SdkInstance;

import sdkconfig.IntegrationPartner;

/**
 * The start-up checks of the configuration, and the optional modules they look for: the security
 * module and the partner modules, each present once it has registered.
 */
public final class ConfigChecks {
    public static volatile StorageSecurity securityModule;
    public static final Set<IntegrationPartner> partnerModules = Collections.synchronizedSet(EnumSet.noneOf(IntegrationPartner.class));

    private ConfigChecks() {
    }

    /** Throws error when the check holds. */
    public static void validate(Throwable error, tasks.ConfigCheck check) {
        if ((Boolean) check.invoke()) {
            ConfigChecks.<RuntimeException>raise(error);
        }
    }

    public static boolean isEncryptionSupported(SdkInstance instance) {
        return securityModule != null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void raise(Throwable error) throws T {
        throw (T) error;
    }
}
