/*
 * Builds, only when invoked, the ViewBuilder log line naming the campaign chosen for a general
 * in-app.
 */
package inapp;

import core.campaign.Campaign;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/**
 * ViewBuilder text naming the campaign picked.
 */
public final class CampaignDetailLog extends BaseLambda implements Function0 {
    public final ViewBuilder builder;
    public final Campaign campaign;
    public final int kind;

    public CampaignDetailLog(ViewBuilder builder, Campaign campaign, int kind) {
        super(0);
        this.builder = builder;
        this.campaign = campaign;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The campaign id is read through campaign.meta at invoke time, not when the object is
        // built; builder and kind do not enter the text.
        return "InApp_8.8.1_ViewBuilder showGeneralInApp() : suitable campaign: " + campaign.meta.campaignId;
    }
}
