/*
 * Gives the HTML view engines a shared build path. createInApp first ensures an HTML campaign's
 * assets are downloaded, then asks the subclass's createLayout for the container and keeps the
 * result in inAppView. Payloads that are not GifCampaignPayload, or that have an empty asset map,
 * skip the download. A failed or interrupted download makes createInApp return null without
 * calling createLayout.
 */
package inapp.view;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import app.messaging.InAppFileManager;

import core.model.ViewSize;
import core.payload.InAppPayloadBase;

import inapp.model.GifCampaignPayload;
import inapp.model.InAppViewConfig;

import logger.Executors2;

import model.SdkInstance;

/**
 * What both HTML view engines share (BaseViewEngine): createInApp downloads the campaign's assets,
 * then builds the container (createLayout) and keeps it as inAppView; null when the assets could
 * not be downloaded.
 */
public abstract class BaseInAppViewEngine {
    public final String tag = "InApp_8.8.1_BaseViewEngine";
    public final Object context;
    public final SdkInstance sdkInstance;
    public final InAppPayloadBase payload;
    /**
     * The whole config is kept, and the device size and status bar height are also copied into
     * fields of their own. The navigation bar height is reachable only through this object.
     */
    public final Object viewCreationMeta;
    public final ViewSize deviceDimensions;
    public final int statusBarHeight;
    /**
     * Stays null until createInApp builds a layout; a failed download leaves it untouched.
     */
    public View inAppView;

    protected BaseInAppViewEngine(Context context, SdkInstance sdkInstance, InAppPayloadBase payload, InAppViewConfig viewCreationMeta) {
        this.context = context;
        this.sdkInstance = sdkInstance;
        this.payload = payload;
        this.viewCreationMeta = viewCreationMeta;
        this.deviceDimensions = viewCreationMeta.deviceDimensions;
        this.statusBarHeight = viewCreationMeta.statusBarHeight;
    }

    public abstract RelativeLayout createLayout();

    public View createInApp() {
        Executors2.log(sdkInstance.logger, 0, null, null, new BaseInAppLogMessage(this, 0), 7);
        Executors2.log(sdkInstance.logger, 0, null, null, new BaseInAppLogMessage(this, 1), 7);
        // Assets must be in place before createLayout runs, which is why the download comes first.
        if (!downloadAssets()) {
            Executors2.log(sdkInstance.logger, 1, null, null, new BaseInAppLogMessage(this, 3), 6);
            return null;
        }
        Executors2.log(sdkInstance.logger, 0, null, null, new BaseInAppLogMessage(this, 4), 7);
        RelativeLayout layout = createLayout();
        inAppView = layout;
        return layout;
    }

    private boolean downloadAssets() {
        if (!(payload instanceof GifCampaignPayload) || ((GifCampaignPayload) payload).assets.isEmpty()) {
            Executors2.log(sdkInstance.logger, 0, null, null, new BaseInAppLogMessage(this, 2), 7);
            return true;
        }
        try {
            // The call can block and be interrupted. It receives the campaign id and the map from
            // relative path to download address.
            return new InAppFileManager((Context) context, sdkInstance)
                    .downloadHtmlAssets(payload.campaignId, ((GifCampaignPayload) payload).assets);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see the interruption, then
            // reports the download as failed.
            Thread.currentThread().interrupt();
            return false;
        }
    }
}
