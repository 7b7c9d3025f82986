package inapp.parser;

import inapp.action.ActionType;
import inapp.model.ViewType;
import inapp.model.WidgetType;

/**
 * Tables mapping an enum ordinal to a 1-based case number. A zero entry means that constant has no
 * case.
 */
public abstract class SwitchMapHolder {
    public static final /* synthetic */ int[] $SwitchMap$inapp$model$ViewType;
    public static final /* synthetic */ int[] $SwitchMap$inapp$action$ActionType;
    public static final /* synthetic */ int[] $SwitchMap$inapp$model$WidgetType;

    static {
        // The array is sized from the enum, so new constants get zero slots. If the enum shrinks
        // below an index written here, the out-of-bounds write is not caught and class
        // initialisation fails.
        int[] viewTypeCases = new int[ViewType.values().length];
        try {
            viewTypeCases[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            viewTypeCases[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$inapp$model$ViewType = viewTypeCases;
        int[] actionTypeCases = new int[ActionType.values().length];
        try {
            actionTypeCases[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            actionTypeCases[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            actionTypeCases[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            actionTypeCases[3] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            actionTypeCases[4] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            actionTypeCases[5] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            actionTypeCases[6] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            actionTypeCases[7] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            actionTypeCases[8] = 9;
        } catch (NoSuchFieldError unused) {
        }
        try {
            actionTypeCases[9] = 10;
        } catch (NoSuchFieldError unused) {
        }
        try {
            actionTypeCases[10] = 11;
        } catch (NoSuchFieldError unused) {
        }
        try {
            actionTypeCases[11] = 12;
        } catch (NoSuchFieldError unused) {
        }
        try {
            actionTypeCases[12] = 13;
        } catch (NoSuchFieldError unused) {
        }
        try {
            actionTypeCases[13] = 14;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$inapp$action$ActionType = actionTypeCases;
        // WidgetType ordinals map out of order, e.g. ordinal 6 gives case 1 and ordinal 0 gives
        // case 5. Case numbers do not follow declaration order.
        int[] widgetTypeCases = new int[WidgetType.values().length];
        try {
            widgetTypeCases[6] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            widgetTypeCases[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            widgetTypeCases[7] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            widgetTypeCases[2] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            widgetTypeCases[0] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            widgetTypeCases[3] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            widgetTypeCases[4] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            widgetTypeCases[5] = 8;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$inapp$model$WidgetType = widgetTypeCases;
    }
}
