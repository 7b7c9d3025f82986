/*
 * Maps a kind number to one of the ViewBuilder log lines for showing a general campaign, building
 * the text only when invoked.
 */
package inapp;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/**
 * ViewBuilder texts for showing a general campaign.
 */
public final class CampaignLog extends BaseLambda implements Function0 {
    public final int kind;
    public final ViewBuilder builder;

    public CampaignLog(int kind, ViewBuilder builder) {
        super(0);
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final Object invoke() {
        // Kinds 10, 11, 13 and 14 have their own text; every other kind, 12 included, gives the
        // "failed" line. For example, kind 11 yields the display-delay text, and kind 12 yields
        // "failed".
        switch (kind) {
            case 10:
                return "InApp_8.8.1_ViewBuilder showGeneralInApp() : ";
            case 11:
                return "InApp_8.8.1_ViewBuilder showGeneralInApp() : campaign has a display delay, scheduling it";
            case 13:
                return "InApp_8.8.1_ViewBuilder showGeneralInApp() : payload could not be built";
            case 14:
                return "InApp_8.8.1_ViewBuilder showGeneralInApp() : no suitable campaign";
            default:
                return "InApp_8.8.1_ViewBuilder showGeneralInApp() : failed";
        }
    }
}
