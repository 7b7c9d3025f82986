/*
 * Builds a log line by putting one string value into a template chosen by type. The templates
 * cover work cancellation, hashing and date checks, bundle dumps, sync, push and in-app messages.
 * Types 0 to 16 have their own templates, and anything else takes the default view-removal
 * message.
 */
package core.utils;

import runtime.BaseLambda;

import util.MessageBuilder;

import functions.NoArgFunction;

import push.helper.InAppLogger;

public final class TaggedLogMessage extends BaseLambda implements NoArgFunction {
    public final int type;
    public final String value;

    /**
     * The argument order is value first, then type.
     */
    public TaggedLogMessage(String value, int type) {
        super(0);
        this.type = type;
        this.value = value;
    }

    /**
     * The logger is not stored; this form always builds type 10, the push sync request-type
     * message.
     */
    public TaggedLogMessage(InAppLogger logger, String value) {
        super(0);
        this.type = 10;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                // Types 0 and 11 use the value twice, as both the leading tag and the trailing
                // detail, so value "T" gives "T cancelWork() : Cancelling work with tag - T".
                return this.value + " cancelWork() : Cancelling work with tag - " + this.value;
            case 1:
                // Types 1 and 5 to 8 pass the value and a fixed suffix to MessageBuilder; types 5
                // and 7 use the same suffix, and so do 6 and 8.
                return MessageBuilder.buildMessage(new StringBuilder(), this.value, " cancelWork() : ");
            case 2:
                return "Image download failed: "+this.value;
            case 3:
                return "Core_Utils getSha256ForString() : Hashing with SHA-256 failed for " + this.value;
            case 4:
                return "Core_Utils isIsoDate() : Not an ISO Date String " + this.value;
            case 5:
                return MessageBuilder.buildMessage(new StringBuilder(), this.value, " ------Start of bundle extras------");
            case 6:
                return MessageBuilder.buildMessage(new StringBuilder(), this.value, " -------End of bundle extras-------");
            case 7:
                return MessageBuilder.buildMessage(new StringBuilder(), this.value, " ------Start of bundle extras------");
            case 8:
                return MessageBuilder.buildMessage(new StringBuilder(), this.value, " -------End of bundle extras-------");
            case 9:
                return "Core_ReportsManager backgroundSync() : SyncType: " + this.value;
            case 10:
                return "PushBase_8.4.0_PushProcessor serverSyncIfRequired() : Request type: " + this.value;
            case 11:
                return this.value + " postNotification(): "+"Posting Notification With Tag: " + this.value;
            case 12:
                return "FCM_7.3.0_TokenRegistrationHandler processPushToken() : Token: " + this.value;
            case 13:
                return "PushBase_8.4.0_PermissionHandler trackNotificationStatusChangeEvent() : Event to track: " + this.value;
            case 14:
                return "InApp_8.8.1_InAppModuleManager clearNudgesCache() : Activity name: " + this.value;
            case 15:
                return "InApp_8.8.1_InAppModuleManager getCurrentActivityName() : Activity Name: " + this.value;
            case 16:
                return "InApp_8.8.1_ViewEngineUtils removeViewOnAppBackgroundIfRequired() : removing " + this.value;
            // Any type above 16 or below 0 lands here.
            default:
                return "InApp_8.8.1_ViewEngineUtils removeViewOnAppBackgroundIfRequired() : view removed for " + this.value;
        }
    }
}
