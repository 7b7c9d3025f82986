package bridgelog;

import bridge.ModuleBridge;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/** Deferred log text of the module bridge: kind 9 the instance-cache check, other kinds its failure. */
public final class BridgeLogMessage extends BaseLambda implements Function0 {
    public final ModuleBridge bridge;
    public final int kind;

    public BridgeLogMessage(ModuleBridge bridge, int kind) {
        super(0);
        this.bridge = bridge;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 9 ? "ModuleBridge checkInstanceCache() : " : "ModuleBridge checkInstanceCache() : failed";
    }
}
