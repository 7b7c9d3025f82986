/*
 * A no-argument function used as lazy log text. invoke joins a fixed prefix with the campaign
 * map's own text, so the map is turned into text only when invoke is called.
 */
package core.messages;

import java.util.Map;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/**
 * InAppGlobalCache log text listing the campaigns found for an instance.
 */
public final class CampaignMapAction extends BaseLambda implements Function0 {
    public final Map campaigns;
    public final int kind;

    public CampaignMapAction(Map campaigns, int kind) {
        super(0);
        this.campaigns = campaigns;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return "InApp_8.8.1_InAppGlobalCache getAllVisibleInAppForInstance() : " + campaigns;
    }
}
