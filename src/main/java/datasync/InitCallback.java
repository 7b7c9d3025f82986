package datasync;

import core.CoreInitializer;

import model.SdkInstance;

/**
 * Posted to the main thread when an instance's initialisation is done: tells the initializer.
 */
public final class InitCallback implements Runnable {
    public final SdkInstance instance;
    public final int kind;
    public final CoreInitializer initializer;

    public InitCallback(SdkInstance instance, int kind, CoreInitializer initializer) {
        this.instance = instance;
        this.kind = kind;
        this.initializer = initializer;
    }

    @Override
    public void run() {
        initializer.onInitialised(instance);
    }
}
