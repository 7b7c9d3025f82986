/*
 * Builds a log text on invoke rather than at construction, saying which nudge position the
 * container is being aligned for.
 */
package inapp.logging;

import inapp.nudge.NudgePosition;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/**
 * HtmlNudgeViewEngine text about a nudge position (kind 4: aligning the container).
 */
public final class PositionLogMessage extends BaseLambda implements Function0 {
    public final NudgePosition position;
    public final int kind;

    public PositionLogMessage(NudgePosition position, int kind) {
        super(0);
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The kind field is not read here, and the position appears through its enum name, such as
        // BOTTOM_LEFT.
        return "InApp_8.8.1_HtmlNudgeViewEngine createLayout() : aligning container for position: " + position;
    }
}
