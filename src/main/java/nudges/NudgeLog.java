/*
 * Lazy log text for nudge-position bookkeeping; invoke appends the position's string form to one
 * of two InAppModuleManager prefixes.
 */
package nudges;

import inapp.nudge.NudgePosition;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/**
 * InAppModuleManager texts about a nudge position: 1 removed from processing, 2 removed from
 * visible.
 */
public final class NudgeLog extends BaseLambda implements Function0 {
    public final NudgePosition position;
    public final int kind;

    public NudgeLog(NudgePosition position, int kind) {
        super(0);
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Only kind 1 selects the processing text; every other value, not just 2, selects the
        // visible text, so kind 0 logs removeVisibleNudgePosition().
        return kind == 1
                ? "InApp_8.8.1_InAppModuleManager removeProcessingNudgePosition() : " + position
                : "InApp_8.8.1_InAppModuleManager removeVisibleNudgePosition() : " + position;
    }
}
