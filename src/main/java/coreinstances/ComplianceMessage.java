package coreinstances;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/**
 * Log texts of the compliance data wipe.
 */
public final class ComplianceMessage extends BaseLambda implements Function0 {
    public final compliance.ComplianceHandler owner;
    public final int kind;

    public ComplianceMessage(compliance.ComplianceHandler owner, int kind) {
        super(0);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return "Core_ComplianceHandler clearData() : clearing data";
            case 1:
                return "Core_ComplianceHandler clearData() : error";
            default:
                return "Core_ComplianceHandler";
        }
    }
}
