/*
 * Turns a hardware back key press on an HTML in-app view into a dismiss action. onKey reads the
 * owning engine's SDK instance, view and payload, then hands a DISMISS action to an ActionHandler
 * built for the current activity.
 */
package inapp.view;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import app.inapp.DeferredKeyLog;

import model.SdkInstance;

import inapp.InAppManager;
import inapp.action.BasicAction;
import inapp.handler.ActionHandler;
import inapp.action.ActionType;

import logger.Executors2;

public final class BackPressKeyListener implements View.OnKeyListener {

    public final HtmlInAppViewEngine owner;

    public BackPressKeyListener(HtmlInAppViewEngine owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onKey(View keyView, int keyCode, KeyEvent keyEvent) {
        HtmlInAppViewEngine owner = this.owner;

        SdkInstance sdkInstance = owner.sdkInstance;
        try {
            Executors2.log(sdkInstance.logger, 0, null, null, new DeferredKeyLog(owner, keyCode, keyEvent, 5), 7);
            // Only the key-down of the back key is acted on. The matching key-up and all other
            // keys return false, so the event goes on to other handlers.
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN &&

                keyCode == KeyEvent.KEYCODE_BACK) {
                Executors2.log(sdkInstance.logger, 0, null, null, new HtmlInAppLogMessage(owner, 2), 7);
                View view = owner.inAppView;
                // The back press is consumed by returning true even when there is no in-app view,
                // so it does not reach the activity.
                if (view != null) {

                    Activity activity = InAppManager.getCurrentActivity();
                    ActionHandler actionHandler = new ActionHandler(activity, sdkInstance);

                    actionHandler.handleAction(view, new BasicAction(ActionType.DISMISS), owner.payload);
                }
                return true;
            }
            return false;
        } catch (Throwable e) {
            // A failure is logged and the event is reported as unhandled by returning false.
            Executors2.log(sdkInstance.logger, 1, e, null, new HtmlInAppLogMessage(owner, 3), 4);
            return false;
        }
    }
}
