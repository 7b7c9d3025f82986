/*
 * Supplies, when invoked, an in-app app-open log text about HTML asset clean-up. The file payload
 * is held alongside the kind.
 */
package actions;

import files.ActionPayload;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/**
 * In-app app-open texts about the HTML file clean-up: 6 starting, anything else the failure.
 */
public final class ActionLog extends BaseLambda implements Function0 {
    public final int kind;
    public final ActionPayload files;

    public ActionLog(int kind, ActionPayload files) {
        super(0);
        this.kind = kind;
        this.files = files;
    }

    @Override
    public final Object invoke() {
        // Only kind 6 gives the deleting text. Any other kind yields the prefix with an empty
        // detail, which serves the failure case.
        return kind == 6
                ? "InApp_8.8.1_InAppController onAppOpen() : deleting unused HTML assets"
                : "InApp_8.8.1_InAppController onAppOpen() : ";
    }
}
