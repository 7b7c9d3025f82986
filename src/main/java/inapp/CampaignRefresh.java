/*
 * Builds, only when invoked, the InAppController log line for a campaign the app reports it has
 * shown.
 */
package inapp;

import campaigns.InAppCampaign;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/**
 * InAppController text for a campaign the app reports as shown.
 */
public final class CampaignRefresh extends BaseLambda implements Function0 {
    public final CampaignHandle handle;
    public final InAppCampaign campaign;

    public CampaignRefresh(CampaignHandle handle, InAppCampaign campaign) {
        super(0);
        this.handle = handle;
        this.campaign = campaign;
    }

    @Override
    public final Object invoke() {
        // The campaign is appended through its toString; handle is held but not read.
        return "InApp_8.8.1_InAppController selfHandledShown() : " + campaign;
    }
}
