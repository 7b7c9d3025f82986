/*
 * Builds a log text on invoke rather than at construction. The text is prefixed with the given
 * engine's logTag and says that no container margin is needed on this device.
 */
package inapp.view;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/**
 * HtmlInAppViewEngine text: no window-insets margin on this device.
 */
public final class FilterResult extends BaseLambda implements Function0 {
    public final HtmlInAppViewEngine engine;

    public FilterResult(HtmlInAppViewEngine engine) {
        super(0);
        this.engine = engine;
    }

    @Override
    public final Object invoke() {
        return engine.logTag + " setContainerMargin() : margin not required on this device";
    }
}
