/*
 * Decides whether one in-app campaign may be displayed now. validate checks expiry, context,
 * orientation, show count and minimum delay in that order, returning the first failing result,
 * else SUCCESS. Context, count and delay blocks are also logged with their reason.
 */
package push.helper;

import android.content.Context;

import campaign.CampaignEligibility;

import core.campaign.Campaign;
import core.model.ValidationResult;
import core.payload.CampaignList;

import inapp.DisplayBlockReason;
import inapp.InAppUtils;

import java.util.Set;

import logger.Executors2;

import model.SdkInstance;

import states.CampaignState;

/**
 * The in-app Evaluator: may this campaign show now, on this screen, in this context and
 * orientation, given how often and when it was last shown?
 */
public final class InAppLogger {
    public final SdkInstance sdkInstance;
    public final int kind;

    public InAppLogger(SdkInstance sdkInstance, int kind) {
        this.sdkInstance = sdkInstance;
        this.kind = kind;
    }

    /**
     * campaigns is the stored campaign list; a stored entry with the same campaign id supplies the
     * state used for the count and delay checks.
     */
    public ValidationResult validate(Campaign campaign, Set currentContexts, String activityName, CampaignList campaigns,
            int orientation, boolean notificationsEnabled, Context context) {
        Campaign.Meta meta = campaign.meta;
        CampaignEligibility eligibility = new CampaignEligibility(meta.campaignId, meta.campaignName, null);
        long now = System.currentTimeMillis();
        // Expiry is compared in epoch milliseconds against the same now that the delay check uses.
        if (meta.expiry < now) {
            return ValidationResult.EXPIRED;
        }
        if (!InAppUtils.isContextValid(sdkInstance, currentContexts, meta.contexts)) {
            Executors2.log(sdkInstance.logger, 0, null, null, new DisplayBlockReason(this, eligibility, 2), 7);
            return ValidationResult.INVALID_CONTEXT;
        }
        if (!InAppUtils.isOrientationSupported(orientation, meta.supportedOrientations)) {
            return ValidationResult.ORIENTATION_NOT_SUPPORTED;
        }
        Campaign.Config config = meta.config;
        // the stored campaign's state is the latest: each show stores it
        CampaignState state = config.state;
        // If the id appears more than once, the last match wins.
        for (Campaign stored : campaigns.campaigns) {
            if (stored.meta.campaignId.equals(meta.campaignId)) {
                state = stored.meta.config.state;
            }
        }
        // A maxShowCount of zero or less means no limit; with max 3, a showCount of 3 blocks and 2
        // passes.
        if (config.maxShowCount > 0 && state != null && state.showCount >= config.maxShowCount) {
            Executors2.log(sdkInstance.logger, 0, null, null, new DisplayBlockReason(this, eligibility, 3), 7);
            return ValidationResult.MAX_COUNT;
        }
        // minimumDelay is in seconds: last shown at time t with a delay of 60 blocks until t plus
        // 60000 ms. A null state means no record of a show, so neither the count nor the delay
        // check applies.
        if (state != null && state.lastShowTime + config.minimumDelay * 1000 > now) {
            Executors2.log(sdkInstance.logger, 0, null, null, new DisplayBlockReason(this, eligibility, 4), 7);
            return ValidationResult.CAMPAIGN_DELAY;
        }
        return ValidationResult.SUCCESS;
    }
}
