/*
 * Builds one of three log messages about an SDK instance, chosen by kind, as a zero-argument
 * Kotlin lambda whose text is made only when invoke() runs.
 */
package core.sync;

import java.util.LinkedHashMap;

import inapp.InstanceRegistry;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import environment.LogSource;

import model.SdkInstance;

public final class InstanceLog extends Lambda implements Function0 {

    public final int kind;
    public final SdkInstance instance;

    public InstanceLog(SdkInstance sdkInstance, int i) {
        super(0);
        this.kind = i;
        this.instance = sdkInstance;
    }

    /**
     * The log source is not kept; this constructor always sets kind 1, the environment message.
     */
    public InstanceLog(LogSource logSource, SdkInstance sdkInstance) {
        super(0);
        this.kind = 1;
        this.instance = sdkInstance;
    }

    @Override
    public Object invoke() {
        SdkInstance instance = this.instance;

        return switch (this.kind) {
            case 0 -> "Core_ReportsManager syncDataForAllInstances() : Triggering sync for instance: " + instance.instanceMeta.appId;
            case 1 -> "Core_EnvironmentHandler setupEnvironment() : Current Environment: " + (instance.instanceMeta.isTestEnvironment ? "TEST" : "LIVE");
            // Any kind other than 0 or 1 reports the global in-app state from the instance's
            // session state, read at invoke time.
            default -> {
                LinkedHashMap linkedHashMap = InstanceRegistry.coreManagers;
                yield "InApp_8.8.1_Utils logCurrentInAppState() : InApp-Context: " + InstanceRegistry.getSessionState(instance).globalState;
            }
        };
    }
}
