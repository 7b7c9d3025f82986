package inapp;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/**
 * InAppModuleManager onSdkDisabled() texts for one app's controller: 14 tearing down, 15 the app
 * is no longer registered, anything else the failure.
 */
public final class SdkLogTask extends BaseLambda implements Function0 {
    public final int kind;
    public final CampaignHandle handle;

    public SdkLogTask(int kind, CampaignHandle handle) {
        super(0);
        this.kind = kind;
        this.handle = handle;
    }

    @Override
    public final Object invoke() {
        String appId = handle.sdkInstance.instanceMeta.appId;
        switch (kind) {
            case 14:
                return "InApp_8.8.1_InAppModuleManager onSdkDisabled() : tearing down in-app for " + appId;
            case 15:
                return "InApp_8.8.1_InAppModuleManager onSdkDisabled() : " + appId + " is no longer registered";
            default:
                return "InApp_8.8.1_InAppModuleManager onSdkDisabled() : failed for " + appId;
        }
    }
}
