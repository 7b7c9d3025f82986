package helpers;

import android.content.Context;
import android.widget.Toast;

import core.campaign.Campaign;
import core.payload.InAppPayloadBase;
import core.utils.NotificationUtils;

import inapp.InAppManager;
import inapp.InstanceRegistry;

import java.util.Collections;

import model.SdkInstance;

import states.CampaignState;

/**
 * Shows a test in-app (a campaign fetched by its draft id) at once, or the reason it cannot show.
 */
public final class TestInAppHelper {
    public final Context context;
    public final String campaignId;
    public final SdkInstance sdkInstance;

    public TestInAppHelper(Context context, String campaignId, SdkInstance sdkInstance) {
        this.context = context;
        this.campaignId = campaignId;
        this.sdkInstance = sdkInstance;
    }

    /** Shows the payload on the current screen, with no delay, limits or contexts. */
    public void showTestInApp(InAppPayloadBase payload) {
        Campaign.Meta meta = new Campaign.Meta(payload.campaignId, payload.campaignName, Long.MAX_VALUE, 0,
                payload.displayType, Collections.emptySet(), payload.supportedOrientations,
                new Campaign.Config(-1L, 0, 0L, new CampaignState(0, 0L)));
        Campaign campaign = new Campaign(meta, null);
        NotificationUtils.post(() -> InstanceRegistry.getSyncManager(sdkInstance).messagingHandler.showCampaign(context, campaign, payload));
    }

    /** Tells the tester, on the current screen, why the test in-app did not show. */
    public static void showErrorMessage(String message) {
        NotificationUtils.post(() -> {
            if (InAppManager.getCurrentActivityOrNull() != null) {
                Toast.makeText(InAppManager.getCurrentActivityOrNull(), message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
