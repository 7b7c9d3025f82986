package v3;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import core.payload.InAppPayload;

import model.SdkInstance;

/**
 * Helpers: clearCachedStorage drops an instance's cached storage after its storage was
 * decrypted, so the next access opens the plain database; dismissOnBackKey makes a native
 * campaign's view take focus and dismiss on the back key.
 */
public final class SdkHelpers {
    private SdkHelpers() {
    }

    /** A typed message as JSON text: {"type": type, "data": data as JSON}. */
    public static Object toJson(E6.TypedMessage message) throws org.json.JSONException {
        return new org.json.JSONObject().put("type", message.type).put("data", new org.json.JSONTokener(message.data).nextValue()).toString();
    }

    public static void clearCachedStorage(Context context, SdkInstance sdkInstance) {
        synchronized (Z6.StorageProvider.class) {
            Z6.StorageProvider.storageCache.remove(sdkInstance.instanceMeta.appId);
        }
    }

    public static void dismissOnBackKey(InAppPayload payload, Context context, View focusView, RelativeLayout containerView, SdkInstance sdkInstance) {
        focusView.setFocusable(true);
        focusView.setFocusableInTouchMode(true);
        focusView.requestFocus();
        focusView.setOnKeyListener((view, keyCode, event) -> {
            if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            new inapp.handler.ActionHandler(inapp.InAppManager.getCurrentActivity(), sdkInstance)
                    .handleAction(containerView, new inapp.action.BasicAction(inapp.action.ActionType.DISMISS), payload);
            return true;
        });
    }
}
