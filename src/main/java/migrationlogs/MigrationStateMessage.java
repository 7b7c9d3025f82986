/*
 * Lazy log text comparing the storage state and version saved earlier with whether encryption is
 * now on; the string is put together each time invoke runs, from the values captured at
 * construction.
 */
package migrationlogs;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/**
 * Log text of the saved storage state against the configured one.
 */
public final class MigrationStateMessage extends BaseLambda implements Function0 {
    public final app.messaging.AppMessagingHandler owner;
    public final encryption.StorageEncryptionState state;
    public final encryption.StorageEncryptionVersion version;
    public final boolean encryptionEnabled;

    public MigrationStateMessage(app.messaging.AppMessagingHandler owner, encryption.StorageEncryptionState state, encryption.StorageEncryptionVersion version, boolean encryptionEnabled) {
        super(0);
        this.owner = owner;
        this.state = state;
        this.version = version;
        this.encryptionEnabled = encryptionEnabled;
    }

    @Override
    public Object invoke() {
        // Both state and version go through string concatenation, so a null value prints as "null"
        // instead of throwing.
        return "Core_StorageMigration migrate() : saved state: " + state + ", saved version: " + version + ", encryption enabled: " + encryptionEnabled;
    }
}
