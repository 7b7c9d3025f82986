/*
 * Supplies log texts lazily, as a Function0 the logger calls only when it writes the line. The
 * controller constructor stores a kind code, and the compliance-helper constructor fixes the kind
 * at -1.
 */
package coreinstances;

import inapp.parser.ComplianceHelper;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/**
 * Log texts of the core controller; the one-argument form is the compliance status load.
 */
public final class CoreMessage extends BaseLambda implements Function0 {
    public final int kind;
    public final Object owner;

    public CoreMessage(int kind, CoreController owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    public CoreMessage(ComplianceHelper owner) {
        super(0);
        this.kind = -1;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // Kind -1 gives the status-load text and kind 12 the process failure; any other code gives
        // the bare tag.
        switch (kind) {
            case -1:
                return "Core_ComplianceHelper loadStatus() : loading the SDK status";
            case 12:
                return "Core_CoreController process() : could not process the values";
            default:
                return "Core_CoreController";
        }
    }
}
