/*
 * Holds three int tables, one each for ViewType, ActionType and WidgetType. Each table maps an
 * enum constant's position to a case number starting at 1, for switch statements over those enums.
 * Each table is sized by its enum's values().length, so any position not written keeps 0. The
 * tables are filled once, in the static initializer, and are then only read.
 */
package inapp.parser;

import inapp.action.ActionType;
import inapp.model.ViewType;
import inapp.model.WidgetType;

public abstract class SwitchMapHolder {
    public static final /* synthetic */ int[] $SwitchMap$inapp$model$ViewType;
    public static final /* synthetic */ int[] $SwitchMap$inapp$action$ActionType;
    public static final /* synthetic */ int[] $SwitchMap$inapp$model$WidgetType;

    static {
        // ViewType positions 0 and 1 map to cases 1 and 2 in the same order.
        int[] iArr = new int[ViewType.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$inapp$model$ViewType = iArr;
        // ActionType positions 0 to 13 map in order to cases 1 to 14, so the enum needs at least
        // 14 constants for every write to fit in the array.
        int[] iArr2 = new int[ActionType.values().length];
        try {
            iArr2[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[3] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[4] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[5] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[6] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[7] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[8] = 9;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[9] = 10;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[10] = 11;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[11] = 12;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[12] = 13;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[13] = 14;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$inapp$action$ActionType = iArr2;
        // WidgetType cases follow a different order: 6 to 1, 1 to 2, 7 to 3, 2 to 4, 0 to 5, 3 to
        // 6, 4 to 7 and 5 to 8. For example, a switch on the constant at position 0 takes case 5.
        int[] iArr3 = new int[WidgetType.values().length];
        try {
            iArr3[6] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[7] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[2] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[0] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[3] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[4] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[5] = 8;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$inapp$model$WidgetType = iArr3;
    }
}
