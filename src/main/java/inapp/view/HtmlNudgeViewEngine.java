/*
 * Builds the container for an HTML nudge campaign, a view smaller than the screen anchored by its
 * position. createLayout converts the campaign's width and height to pixels against the device
 * size and queues the stored HTML for loading on the UI thread. It then applies margins from
 * calculateMargin and a gravity chosen from the position ordinal. Only ordinals 1 to 4 are
 * accepted; any other ordinal raises ViewCreationException, which createLayout rethrows unchecked
 * through sneakyThrow.
 */
package inapp.view;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import model.SdkInstance;
import core.model.ViewSize;
import core.user.UserLogMessage;

import inapp.InAppActionLambda;
import inapp.InAppManager;
import inapp.InAppRunnable;
import inapp.exceptions.ViewCreationException;
import files.ActionPayload;
import inapp.logging.PositionLogMessage;
import inapp.model.ImageCampaignPayload;
import inapp.model.InAppViewConfig;
import inapp.model.Margin;
import inapp.model.Spacing;
import inapp.style.ContainerStyle;
import inapp.nudge.NudgePosition;
import inapp.util.DimensionUtils;

import logger.Executors2;

public final class HtmlNudgeViewEngine extends BaseInAppViewEngine {
    public final String logTag;
    /**
     * The same object the base class receives as payload, kept here with its narrower type to
     * reach viewId, position and style.
     */
    public final ImageCampaignPayload nudgePayload;

    public HtmlNudgeViewEngine(Context context, SdkInstance sdkInstance, ImageCampaignPayload nudgePayload, InAppViewConfig inAppViewConfig) {
        super(context, sdkInstance, nudgePayload, inAppViewConfig);
        this.nudgePayload = nudgePayload;
        this.logTag = "InApp_8.8.1_HtmlNudgeViewEngine";
    }

    @Override
    public final RelativeLayout createLayout() {
        // The whole body is wrapped so a ViewCreationException leaves through sneakyThrow even
        // though createLayout declares no checked exceptions.
        try {
            SdkInstance sdkInstance = this.sdkInstance;
            Executors2.log(sdkInstance.logger, 0, null, null, new NudgeEngineLogMessage(this, 0), 7);
            Activity activity3 = InAppManager.getCurrentActivity();
            RelativeLayout nudgeContainer = new RelativeLayout(activity3);
            ImageCampaignPayload layoutDimensions = this.nudgePayload;
            int viewId = layoutDimensions.viewId;
            NudgePosition nudgePayloadPosition = layoutDimensions.position;
            nudgeContainer.setId(viewId);
            ContainerStyle nudgePosition = layoutDimensions.style;
            double widthDip = nudgePosition.width;
            ViewSize viewSize = ((InAppViewConfig) viewCreationMeta).deviceDimensions;
            // The width is converted against the device width and the height against the device
            // height, each by DimensionUtils.toPixels.
            int pickedWidth = DimensionUtils.toPixels(widthDip, viewSize.width);
            int deviceHeight = viewSize.height;
            int pickedHeight = DimensionUtils.toPixels(nudgePosition.height, deviceHeight);
            ViewSize finalSize = new ViewSize(pickedWidth, pickedHeight);
            UserLogMessage sizeMessage = new UserLogMessage(this, 29, finalSize);
            Executors2.log(sdkInstance.logger, 0, null, null, sizeMessage, 7);
            int width = finalSize.width;
            int height = finalSize.height;
            // FrameLayout params carry the gravity field that is set at the end of this method.
            FrameLayout.LayoutParams nudgeLayoutParams = new FrameLayout.LayoutParams(width, height);
            nudgeContainer.setLayoutParams(nudgeLayoutParams);
            Context context3 = (Context) this.context;
            ActionPayload actionPayload = new ActionPayload(context3, sdkInstance, 18);
            String campaignId = this.payload.campaignId;
            String html = actionPayload.readString(campaignId.concat("/html"), "");
            InAppManager.getCurrentActivity().runOnUiThread(new InAppRunnable(this, html, nudgeContainer, 10));
            // A margin failure is logged and does not stop creation; the params then keep their
            // initial zero margins.
            try {
                Executors2.log(sdkInstance.logger, 0, null, null, new NudgeEngineLogMessage(this, 1), 7);
                Spacing transformedMargins = calculateMargin(nudgePosition.margin, nudgePayloadPosition);
                Executors2.log(sdkInstance.logger, 0, null, null, new ViewEngineLogMessage(this, 0, transformedMargins), 7);
                nudgeLayoutParams.setMargins(transformedMargins.left, transformedMargins.top, transformedMargins.right, transformedMargins.bottom);
            } catch (Throwable e) {
                // Only margin errors are caught here; an unsupported position thrown further down
                // still ends creation.
                NudgeEngineLogMessage message = new NudgeEngineLogMessage(this, 2);
                Executors2.log(sdkInstance.logger, 1, e, null, message, 4);
            }
            PositionLogMessage frameAlignment = new PositionLogMessage(nudgePayloadPosition, 4);
            Executors2.log(sdkInstance.logger, 0, null, null, frameAlignment, 7);
            // Ordinal 1 gives top-start, ordinals 2 and 3 both give bottom-start, and ordinal 4
            // gives bottom-end. For example, ordinal 3 skips both inner branches and keeps the
            // first bottom value.
            int ordinal = nudgePayloadPosition.ordinal();
            // Gravity values: top|start, bottom|start and bottom|end.
            int viewAlignment;
            if (ordinal != 1) {
                viewAlignment = 8388691;
                if (ordinal != 2 && ordinal != 3) {
                    if (ordinal != 4) {
                        String str3 = "Unsupported InApp position: " + nudgePayloadPosition;
                        throw new ViewCreationException(str3);
                    }
                    viewAlignment = 8388693;
                }
            } else {
                viewAlignment = 8388659;
            }
            int i2 = viewAlignment;
            Executors2.log(sdkInstance.logger, 0, null, null, new ValueLogMessage(i2, 3), 7);
            nudgeLayoutParams.gravity = i2;
            return nudgeContainer;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Starts from the margins that DimensionUtils derives from the device size, then widens them
     * for the system bars. The navigation bar height goes to the right value when the resource
     * flag is true; otherwise it goes to the bottom value for positions 2 to 4. Position 1 instead
     * adds the status bar height to the top value. Any position outside 1 to 4 throws
     * ViewCreationException.
     */
    public final Spacing calculateMargin(Margin nudgePosition, NudgePosition nudgeSystemPosition) throws ViewCreationException {
        InAppViewConfig uiCreationParams = (InAppViewConfig) this.viewCreationMeta;
        Spacing calculatedMargins = DimensionUtils.toSpacing(uiCreationParams.deviceDimensions, nudgePosition);
        SdkInstance sdkInstance = this.sdkInstance;
        Executors2.log(sdkInstance.logger, 0, null, null, new InAppActionLambda(this, nudgeSystemPosition, nudgePosition, 9), 7);
        NudgeEngineLogMessage message = new NudgeEngineLogMessage(this, 3);
        Executors2.log(sdkInstance.logger, 0, null, null, message, 7);
        Context mainContext = (Context) this.context;
        // When the flag is true, additionalRightMargin takes the navigation bar height and
        // additionalLeftMargin is reset to 0. When the flag is false, additionalRightMargin is 0
        // and additionalLeftMargin keeps the height.
        boolean x1Initial = mainContext.getResources().getBoolean(2131034119);
        int additionalLeftMargin = uiCreationParams.navigationBarHeight;
        int additionalRightMargin;
        if (x1Initial) {
            additionalRightMargin = additionalLeftMargin;
        } else {
            additionalRightMargin = 0;
        }
        if (mainContext.getResources().getBoolean(2131034119)) {
            additionalLeftMargin = 0;
        }
        int ordinal = nudgeSystemPosition.ordinal();
        Spacing newSpacing;
        // Example: flag false, navigation bar 48, base bottom 16, position 4 gives right unchanged
        // and bottom 16 + 48 = 64. With position 1, bottom stays 16 and top gains statusBarHeight.
        if (ordinal != 1) {
            if (ordinal != 2 && ordinal != 3 && ordinal != 4) {
                throw new ViewCreationException("Unsupported InApp position: " + nudgeSystemPosition);
            }
            newSpacing = new Spacing(calculatedMargins.left, calculatedMargins.right + additionalRightMargin, calculatedMargins.top, calculatedMargins.bottom + additionalLeftMargin);
        } else {
            newSpacing = new Spacing(calculatedMargins.left, calculatedMargins.right + additionalRightMargin, calculatedMargins.top + uiCreationParams.statusBarHeight, calculatedMargins.bottom);
        }
        return newSpacing;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
