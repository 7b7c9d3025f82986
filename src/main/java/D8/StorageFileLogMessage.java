package D8;

import functions.Producer;

import runtime.BaseLambda;

/**
 * A log text naming a storage file, by kind: 8 is the preference file being deleted.
 */
public final class StorageFileLogMessage extends BaseLambda implements Producer {
    public final String name;
    public final int kind;

    public StorageFileLogMessage(String name, int kind) {
        super(0);
        this.name = name;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return "Core_StorageUtils deleteSharedPreferenceFile() : deleting shared preference file: " + name;
    }
}
