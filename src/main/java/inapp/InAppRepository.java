/*
 * Holds each fixed in-app log message as one shared supplier, so a caller passes a ready Function0
 * to the logger and builds no string or object per log call. The constructor is private, so the
 * constants below are the only instances. invoke returns the stored text unchanged on every call.
 */
package inapp;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/**
 * The in-app module's fixed log texts, one shared supplier each.
 */
public final class InAppRepository extends BaseLambda implements Function0 {
    /**
     * A text ending in ": " stops after the method name and carries no message of its own. The
     * others, such as activityChanged or CONTEXTS_MATCHED, are complete sentences.
     */
    public static final InAppRepository payloadError = new InAppRepository("InApp_8.8.1_InAppModuleManager addInAppToViewHierarchy() : ");
    public static final InAppRepository activityResumed = new InAppRepository("InApp_8.8.1_InAppModuleManager onResume() : ");
    /**
     * This differs from activityResumed only by its wording. activityResumed ends at "onResume() :
     * " and adds nothing after it.
     */
    public static final InAppRepository activityChanged = new InAppRepository("InApp_8.8.1_InAppModuleManager onResume() : activity changed, resetting nudge state");
    public static final InAppRepository resetNudgeLog = new InAppRepository("InApp_8.8.1_InAppModuleManager resetShowInAppShowState() : resetting");
    public static final InAppRepository resetNudgeError = new InAppRepository("InApp_8.8.1_InAppModuleManager resetShowInAppShowState() : ");
    public static final InAppRepository sdkDisabledLog = new InAppRepository("InApp_8.8.1_InAppModuleManager onSdkDisabled() : ");
    public static final InAppRepository GLIDE_CHECK_FAILED = new InAppRepository("InApp_8.8.1_Utils isGlideAvailable() : ");
    public static final InAppRepository CAMPAIGN_VALIDATION_FAILED = new InAppRepository("InApp_8.8.1_Utils canShowInApp() : Cannot show in-app, conditions don't satisfy.");
    public static final InAppRepository NO_CAMPAIGN_CONTEXTS = new InAppRepository("InApp_8.8.1_Utils isCampaignEligibleForDisplay() : campaign has no contexts");
    public static final InAppRepository CONTEXTS_NOT_MATCHED = new InAppRepository("InApp_8.8.1_Utils isCampaignEligibleForDisplay() : contexts did not match");
    public static final InAppRepository CONTEXTS_MATCHED = new InAppRepository("InApp_8.8.1_Utils isCampaignEligibleForDisplay() : contexts matched");
    public static final InAppRepository CONTEXT_CHECK_FAILED = new InAppRepository("InApp_8.8.1_Utils isCampaignEligibleForDisplay() : ");
    public static final InAppRepository INAPP_MODULE_DISABLED = new InAppRepository("InApp_8.8.1_Utils isModuleEnabled() : InApp module is disabled.");
    public static final InAppRepository LOADING_BITMAP = new InAppRepository("InApp_8.8.1_Utils loadImage() : loading bitmap");
    public static final InAppRepository LOADING_GIF = new InAppRepository("InApp_8.8.1_Utils loadImage() : loading gif");
    public static final InAppRepository IMAGE_LOADED = new InAppRepository("InApp_8.8.1_Utils loadImage() : image loaded");
    public static final InAppRepository IMAGE_LOAD_FAILED = new InAppRepository("InApp_8.8.1_Utils loadImage() : ");
    /**
     * The text stops at "Current Activity: " and holds no activity name. invoke returns only this
     * fixed string, so any name shown after it has to be added outside this supplier.
     */
    public static final InAppRepository STATE_LOG_HEADER = new InAppRepository("InApp_8.8.1_Utils logCurrentInAppState() : Current Activity: " );

    private final String text;

    /**
     * The text is fixed once here and never changes, which lets each constant be shared across
     * threads and calls.
     */
    private InAppRepository(String text) {
        super(0);
        this.text = text;
    }

    @Override
    public final Object invoke() {
        return text;
    }
}
