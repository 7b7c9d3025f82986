/*
 * Builds launcher log texts for one campaign, reading meta.campaignId only when invoke is called.
 * Kind 2 reports a context mismatch for that campaign. Any other kind gives the launcher tag
 * followed by the id, for example "InApp_InAppLauncher c1" for campaign "c1".
 */
package inapp;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/**
 * Log texts of the in-app launcher about one campaign.
 */
public final class MetaMessage extends BaseLambda implements Function0 {
    public final InAppLauncher owner;
    public final inappmeta.InAppMeta meta;
    public final int kind;

    public MetaMessage(InAppLauncher owner, inappmeta.InAppMeta meta, int kind) {
        super(0);
        this.owner = owner;
        this.meta = meta;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 2:
                return "InApp_InAppLauncher show() : context does not match for " + meta.campaignId;
            default:
                return "InApp_InAppLauncher " + meta.campaignId;
        }
    }
}
