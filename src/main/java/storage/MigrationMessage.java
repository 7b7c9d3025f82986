/*
 * Supplies the storage-migration log line for a kind, built only when the logger calls invoke.
 * Kinds 8 to 13 trace the steps, from the encryption-state check through decrypting, encrypting
 * and moving, to the result.
 */
package storage;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/**
 * Log texts of the storage-encryption migration.
 */
public final class MigrationMessage extends BaseLambda implements Function0 {
    public final int kind;
    public final app.messaging.AppMessagingHandler owner;

    public MigrationMessage(int kind, app.messaging.AppMessagingHandler owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 8:
                return "Core_StorageMigration migrate() : checking the storage encryption state";
            case 9:
                return "Core_StorageMigration migrate() : decrypting the storage";
            case 10:
                return "Core_StorageMigration migrate() : encrypting the storage";
            case 11:
                return "Core_StorageMigration migrate() : moving the storage to the newest scheme";
            case 12:
                return "Core_StorageMigration migrate() : done";
            case 13:
                return "Core_StorageMigration migrate() : failed";
            // Any kind outside 8 to 13 falls back here; kind 0, for example, prints only
            // "Core_StorageMigration".
            default:
                return "Core_StorageMigration";
        }
    }
}
