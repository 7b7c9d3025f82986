package inapp;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import inapp.model.InAppViewConfig;

import inappmodels.CampaignPayload;

import model.SdkInstance;

/**
 * Builds and shows the view of an in-app campaign for one instance, and remembers the screen a
 * campaign was last tracked on.
 */
public final class InAppViewHelper {
    public final SdkInstance sdkInstance;
    public volatile String lastScreen;
    public volatile String lastCampaignId;

    public InAppViewHelper(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }

    public void trackScreen(String activityName, String campaignId) {
        lastScreen = activityName;
        lastCampaignId = campaignId;
    }

    /** A view of the campaign's content as wide as the screen, on the current activity; null with none. */
    public View createView(CampaignPayload campaign, InAppViewConfig screen) {
        Activity activity = InAppManager.getCurrentActivityOrNull();
        if (activity == null) {
            return null;
        }
        TextView view = new TextView(activity);
        view.setText(campaign.content);
        view.setTag(campaign.campaignId);
        view.setLayoutParams(new FrameLayout.LayoutParams(screen.deviceDimensions.width, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public void displayView(Activity activity, View view, CampaignPayload campaign, boolean animate) {
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
        InAppManager.setInAppVisible(true);
        synchronized (InAppManager.campaignLock) {
            InAppManager.displayedCampaigns.add(campaign.campaignId);
        }
    }
}
