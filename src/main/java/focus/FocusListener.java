package focus;

import android.view.View;

import inapp.view.HtmlInAppViewEngine;

import logger.Executors2;

/**
 * Keeps the HTML in-app focused (kind 2) so its back-key listener hears the back key: focus that
 * leaves the container for a view outside it is taken back.
 */
public final class FocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final HtmlInAppViewEngine engine;

    public FocusListener(int kind, HtmlInAppViewEngine engine) {
        this.kind = kind;
        this.engine = engine;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        Executors2.log(engine.sdkInstance.logger, 0, null, null,
                () -> engine.logTag + " onFocusChanged() : " + view.getId() + " : " + hasFocus + " : " + view.findFocus(), 7);
        if (!hasFocus && view.isAttachedToWindow() && view.findFocus() == null) {
            view.requestFocus();
        }
    }
}
