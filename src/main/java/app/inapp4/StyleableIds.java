/*
 * Holds one styleable attribute id array under a fixed name.
 */
package app.inapp4;

public abstract class StyleableIds {
    public static final int[] main_bottomnav_alignment = {2130969626};
}
