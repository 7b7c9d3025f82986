/*
 * Builds ViewHandler log texts that name one shown campaign, reading meta.campaignId only when the
 * logger calls invoke. Kinds 0 to 2 pick a handleDismiss or configuration-change text. Any other
 * kind gives the auto-dismiss text.
 */
package inapp;

import app.messaging.AppMessagingHandler;

import core.config.InAppConfigMeta;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/**
 * ViewHandler log texts about one shown campaign, by kind.
 */
public final class InAppViewTask extends BaseLambda implements Function0 {
    public final AppMessagingHandler handler;
    public final InAppConfigMeta meta;
    public final int kind;

    public InAppViewTask(AppMessagingHandler handler, InAppConfigMeta meta, int kind) {
        super(0);
        this.handler = handler;
        this.meta = meta;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        String tag = "InApp_8.8.1_ViewHandler ";
        switch (kind) {
            case 0:
                // Every branch reads meta.campaignId, so meta must be non-null by the time invoke
                // runs.
                return tag + "handleDismiss() : campaignId: " + meta.campaignId;
            case 1:
                return tag + "handleDismiss() : dismissed campaignId: " + meta.campaignId;
            case 2:
                return tag + "dismissOnConfigurationChange() : campaignId: " + meta.campaignId;
            default:
                return tag + "addAutoDismissIfAny() : auto-dismissing campaignId: " + meta.campaignId;
        }
    }
}
