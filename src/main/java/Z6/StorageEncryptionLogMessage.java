/*
 * Produces, when invoked, the log text for a storage encryption step. Only kind 0 gives the
 * encrypting text; every other kind gives the save-state text, not just 1.
 */
package Z6;

import functions.Producer;

import runtime.BaseLambda;

/**
 * Log texts of the storage encryption handler: 0 encrypting storage, 1 saving the state.
 */
public final class StorageEncryptionLogMessage extends BaseLambda implements Producer {
    public final Object owner;
    public final int kind;

    public StorageEncryptionLogMessage(Object owner, int kind) {
        super(0);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // A kind of 5, say, falls to the second branch and reads as saving the state.
        return kind == 0 ? "Core_StorageEncryptionHandler encryptStorage() : encrypting storage"
                : "Core_StorageEncryptionHandler saveStorageState() : saving the storage encryption state";
    }
}
