package R6;

import functions.Producer;

import runtime.BaseLambda;

/**
 * A text-producing lambda with a value, by kind: 7 is the storage decryption start (the value is
 * the storage encryption version).
 */
public final class StorageDecryptionLogMessage extends BaseLambda implements Producer {
    public final Object owner;
    public final int kind;
    public final Object value;

    public StorageDecryptionLogMessage(Object owner, int kind, Object value) {
        super(0);
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke() {
        return "Core_StorageEncryptionHandler decryptStorage() : decrypting storage, version: " + value;
    }
}
