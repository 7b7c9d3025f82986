package Z6;

import functions.Producer;

import runtime.BaseLambda;

/**
 * Log texts of the storage migration steps, by kind: the shared ones (x, v, w, y, z) and those
 * built with the migrator (14 to 18).
 */
public final class g_2 extends BaseLambda implements Producer {
    public static final g_2 x = new g_2(0, null);
    public static final g_2 v = new g_2(1, null);
    public static final g_2 w = new g_2(2, null);
    public static final g_2 y = new g_2(3, null);
    public static final g_2 z = new g_2(4, null);
    public final int kind;
    public final Object migrator;

    public g_2(int kind, Object migrator) {
        super(0);
        this.kind = kind;
        this.migrator = migrator;
    }

    @Override
    public Object invoke() {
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
