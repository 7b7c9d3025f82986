/*
 * Supplies log texts for storage decryption and migration, built only when invoke() runs and
 * chosen by an integer kind. The five shared constants cover kinds 0 to 4 and carry no migrator,
 * so callers reuse them. The migration steps build new instances with the migrator attached.
 */
package Z6;

import functions.Producer;

import runtime.BaseLambda;

/**
 * Log texts of the storage migration steps, by kind: the shared ones (DECRYPT_STARTED to
 * DECRYPT_FAILED) and those built with the migrator (14 to 18).
 */
public final class StorageMigrationLogMessage extends BaseLambda implements Producer {
    /**
     * Kinds 0 to 4 hold no per-call data, so single instances are shared instead of one being made
     * for each log call.
     */
    public static final StorageMigrationLogMessage DECRYPT_STARTED = new StorageMigrationLogMessage(0, null);
    public static final StorageMigrationLogMessage DELETING_ENCRYPTED_PREFERENCES = new StorageMigrationLogMessage(1, null);
    public static final StorageMigrationLogMessage DELETE_PREFERENCES_FAILED = new StorageMigrationLogMessage(2, null);
    public static final StorageMigrationLogMessage DECRYPT_COMPLETED = new StorageMigrationLogMessage(3, null);
    public static final StorageMigrationLogMessage DECRYPT_FAILED = new StorageMigrationLogMessage(4, null);
    public final int kind;
    public final Object migrator;

    public StorageMigrationLogMessage(int kind, Object migrator) {
        super(0);
        this.kind = kind;
        this.migrator = migrator;
    }

    @Override
    public Object invoke() {
        // Only the kind picks the text; the migrator never enters it. Kind 4 and any unlisted
        // kind, 18 among them, end with an empty detail after the method prefix. For example, kind
        // 16 returns the database-migrating text.
        switch (kind) {
            case 0:
                return "Core_StorageEncryptionHandler decryptStorage() : started";
            case 1:
                return "Core_StorageEncryptionHandler decryptStorage() : deleting the encrypted preferences";
            case 2:
                return "Core_StorageEncryptionHandler decryptStorage() : could not delete the encrypted preferences";
            case 3:
                return "Core_StorageEncryptionHandler decryptStorage() : completed";
            case 4:
                return "Core_StorageEncryptionHandler decryptStorage() : ";
            case 14:
                return "Core_StorageMigrator migrate() : migrating the preferences";
            case 15:
                return "Core_StorageMigrator migrate() : storage cache cleared";
            case 16:
                return "Core_StorageMigrator migrate() : migrating the database";
            case 17:
                return "Core_StorageMigrator migrate() : database migrated";
            default:
                return "Core_StorageMigrator migrate() : ";
        }
    }
}
