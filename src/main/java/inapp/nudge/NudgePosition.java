package inapp.nudge;

/**
 * Where a nudge sits on the screen: TOP is full width at the top, the BOTTOM ones at the bottom.
 */
public enum NudgePosition {
    ANY,
    TOP,
    BOTTOM,
    BOTTOM_LEFT,
    BOTTOM_RIGHT
}
