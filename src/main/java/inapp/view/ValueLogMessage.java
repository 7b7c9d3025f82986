package inapp.view;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/**
 * HtmlNudgeViewEngine text with a number (kind 3: the gravity chosen for the position).
 */
public final class ValueLogMessage extends BaseLambda implements Function0 {
    public final int value;
    public final int kind;

    public ValueLogMessage(int value, int kind) {
        super(0);
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return "InApp_8.8.1_HtmlNudgeViewEngine createLayout() : gravity: " + value;
    }
}
