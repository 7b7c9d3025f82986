/*
 * Builds, only when invoked, the ViewBuilder log line naming the campaign picked for trigger
 * events.
 */
package inapp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Lazy log text naming the campaign selected for trigger events. */
public final class CampaignMessage extends Lambda implements Function0 {
    public final Object owner;
    public final Object campaign;
    public final int kind;

    public CampaignMessage(Object owner, Object campaign, int kind) {
        super(0);
        this.owner = owner;
        this.campaign = campaign;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The campaign is joined by string conversion, so its toString decides the text and a null
        // campaign prints "null".
        return "InApp_8.8.1_ViewBuilder showTriggeredInApp() : Suitable campaign: " + campaign;
    }
}
