/*
 * Builds the full-screen container for an HTML in-app campaign. createLayout sizes a
 * RelativeLayout to the device width below the status bar and, in landscape, attaches a
 * window-insets listener to the activity's decor view. It then reads the campaign's stored HTML,
 * hands it to a runnable on the UI thread, and makes the container focusable so
 * BackPressKeyListener receives its key events.
 */
package inapp.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.tasks2.ViewCallback;

import androidx.core.view.ViewCompat;

import model.SdkInstance;

import focus.FocusListener;

import inapp.InAppManager;
import inapp.InAppRunnable;
import files.ActionPayload;
import inapp.model.GifCampaignPayload;
import inapp.model.InAppViewConfig;
import io.bramerz.kfc.R;

import java.util.WeakHashMap;

import logger.Executors2;

public final class HtmlInAppViewEngine extends BaseInAppViewEngine {

    /**
     * Prefix for the back-press texts built by HtmlInAppLogMessage.
     */
    public final String logTag;

    public HtmlInAppViewEngine(Context context, SdkInstance sdkInstance, GifCampaignPayload payload, InAppViewConfig config) {
        super(context, sdkInstance, payload, config);
        this.logTag = "InApp_8.8.1_HtmlInAppViewEngine";
    }

    @Override
    public final RelativeLayout createLayout() {
        Context context = (Context) this.context;

        Activity activity = InAppManager.getCurrentActivity();
        RelativeLayout relativeLayout = new RelativeLayout(activity);
        relativeLayout.setId(20001);
        int width = deviceDimensions.width;
        // -1 is MATCH_PARENT, so the height fills the parent while the width is fixed to the
        // device width in pixels.
        ViewGroup.MarginLayoutParams layoutParams = new RelativeLayout.LayoutParams(width, -1);
        // The top margin moves the layout below the status bar.
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        relativeLayout.setLayoutParams(layoutParams);
        SdkInstance sdkInstance = this.sdkInstance;
        try {
            Executors2.log(sdkInstance.logger, 0, null, null, new HtmlInAppLogMessage(this, 0), 7);
            // In portrait, only a log line is written. The insets listener is attached only in
            // landscape, and only when an activity is available.
            if (!context.getResources().getBoolean(R.bool.is_landscape)) {
                Executors2.log(sdkInstance.logger, 0, null, null, new FilterResult(this), 7);
            } else {
                Activity activity2 = InAppManager.getCurrentActivityOrNull();
                if (activity2 == null) {
                    Executors2.log(sdkInstance.logger, 0, null, null, new ContainerMarginLogMessage(this, 0), 7);
                } else {
                    View decorView = activity2.getWindow().getDecorView();
                    ViewCallback insetsCallback = new ViewCallback(this, relativeLayout, sdkInstance, 8);
                    ViewCompat.setOnApplyWindowInsetsListener(decorView, insetsCallback);
                }
            }
        } catch (Throwable e) {
            // A margin setup failure is logged and layout creation carries on.
            ContainerMarginLogMessage message = new ContainerMarginLogMessage(this, 1);
            Executors2.log(sdkInstance.logger, 1, e, null, message, 4);
        }
        ActionPayload actionPayload = new ActionPayload(context, sdkInstance, 18);
        String campaignId = this.payload.campaignId;
        // The HTML is read under the key made of the campaign id followed by "/html".
        String html = actionPayload.readString(campaignId.concat("/html"), "");
        // Loading the HTML into the container is posted to the current activity's UI thread, and
        // this method returns the layout without waiting for it.
        InAppManager.getCurrentActivity().runOnUiThread(new InAppRunnable(this, html, relativeLayout, 10));
        Executors2.log(sdkInstance.logger, 0, null, null, new HtmlInAppLogMessage(this, 1), 7);
        // The layout is made clickable, focusable in touch mode and focused, so key events,
        // including back, reach the OnKeyListener set below.
        relativeLayout.setClickable(true);
        relativeLayout.setFocusable(true);
        relativeLayout.setFocusableInTouchMode(true);
        relativeLayout.requestFocus();
        relativeLayout.setOnFocusChangeListener(new FocusListener(2, this));
        relativeLayout.setOnKeyListener(new BackPressKeyListener(this));
        return relativeLayout;
    }
}
