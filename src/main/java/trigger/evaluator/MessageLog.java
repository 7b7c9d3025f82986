/*
 * Gives one of thirty log texts on demand, built around a single string value, with the mode
 * picking the prefix and any suffix. Modes 0 and 1 report a cached campaign being ignored or
 * having its expiry updated, and CampaignEvaluationTask uses exactly these two. The rest cover
 * cache removal, state and authority notices, file downloads, storage and database checks, device
 * ids and payloads for plugin-helper calls.
 */
package trigger.evaluator;

import util.MessageBuilder;
import runtime.BaseLambda;
import functions.Producer;

public final class MessageLog extends BaseLambda implements Producer {
    /**
     * Values 0 to 28 map to their own text; every other value returns the device-id text.
     */
    public final int mode;
    public final String value;

    /**
     * The first argument is ignored, so this overload and the two-argument one give the same
     * result for the same value and mode.
     */
    public MessageLog(Object handler, String value, int mode) {
        super(0);
        this.mode = mode;
        this.value = value;
    }

    /**
     * Modes 0, 1 and 18 go through MessageBuilder.buildMessage with a prefix builder, the value
     * and a suffix, and mode 18's suffix is a char. Modes 2, 7 and 9 use String.concat and throw
     * NullPointerException on a null value, while modes joined with + print "null".
     */
    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return MessageBuilder.buildMessage(new StringBuilder("TriggerEvaluator_1.4.0_CampaignHandler updateCampaignsForEvaluation(): "), this.value, " already available in cache, ignoring campaign");
            case 1:
                return MessageBuilder.buildMessage(new StringBuilder("TriggerEvaluator_1.4.0_CampaignHandler updateCampaignsForEvaluation(): "), this.value, " already available in cache, will update the expiry time");
            case 2:
                return "TriggerEvaluator_1.4.0_CampaignModuleCache removeCampaignFromCache() : ".concat(this.value);
            case 3:
                return "Core_StateNotifier onUserUniqueIdSet() : " + this.value;
            // Modes 4 and 5 keep two spaces after the class name, so log searches must match them
            // as written.
            case 4:
                return "InApp_8.8.1_InAppFileManager  downloadAndSaveFiles() : file already exists. file:" + this.value;
            case 5:
                return "InApp_8.8.1_InAppFileManager  downloadAndSaveFiles() : downloading files for campaignId: " + this.value;
            case 6:
                return "InApp_8.8.1_TestInAppEventHelper trackInAppShownEvent(): Track InApp Shown Event - " + this.value;
            case 7:
                return "Core_AuthorityHandler markAuthorityBlocked(): ".concat(this.value);
            case 8:
                return "Core_StorageUtils clearEncryptedSharedPreferences(): deleting shared preferences : " + this.value;
            case 9:
                return "Core_DatabaseUtils isFieldExists() : TableName: MESSAGES, Field Name: ".concat(this.value);
            case 10:
                return "MoEPluginBase_4.3.0__PluginHelper deleteUser() : Payload: " + this.value;
            case 11:
                return "MoEPluginBase_4.3.0__PluginHelper getUserIdentities() : payload: " + this.value;
            case 12:
                return "MoEPluginBase_4.3.0__PluginHelper identifyUser() : identityPayload: " + this.value;
            case 13:
                return "MoEPluginBase_4.3.0__PluginHelper initialise() Payload: " + this.value;
            case 14:
                return "MoEPluginBase_4.3.0__PluginHelper logout() Payload: " + this.value;
            case 15:
                return "MoEPluginBase_4.3.0__PluginHelper optOutTracking() : Payload: " + this.value;
            case 16:
                return "MoEPluginBase_4.3.0__PluginHelper passPushPayload() : Payload : " + this.value;
            case 17:
                return "MoEPluginBase_4.3.0__PluginHelper passPushToken(): Payload: " + this.value;
            case 18:
                return MessageBuilder.buildMessage(new StringBuilder("MoEPluginBase_4.3.0__PluginHelper permissionResponse() : Payload: "), this.value, ' ');
            case 19:
                return "MoEPluginBase_4.3.0__PluginHelper resetAppContext() : Will reset app context " + this.value;
            case 20:
                return "MoEPluginBase_4.3.0__PluginHelper selfHandledCallback() : " + this.value;
            case 21:
                return "MoEPluginBase_4.3.0__PluginHelper setAlias() : aliasPayload: " + this.value;
            case 22:
                return "MoEPluginBase_4.3.0__PluginHelper setAppContext() : contextJson: " + this.value;
            case 23:
                return "MoEPluginBase_4.3.0__PluginHelper setAppStatus() : appStatusPayload: " + this.value;
            case 24:
                return "MoEPluginBase_4.3.0__PluginHelper setUserAttribute() : userAttributePayload: " + this.value;
            case 25:
                return "MoEPluginBase_4.3.0__PluginHelper showNudge() : Payload: " + this.value;
            case 26:
                return "MoEPluginBase_4.3.0__PluginHelper storeFeatureStatus() : Payload " + this.value;
            case 27:
                return "MoEPluginBase_4.3.0__PluginHelper trackEvent() : eventPayload: " + this.value;
            case 28:
                return "MoEPluginBase_4.3.0__PluginHelper updatePushPermissionRequestCount() : Payload: " + this.value;
            // Any value outside 0 to 28, including negatives, lands here.
            default:
                return "Core_DataUtils getDeviceId() : " + this.value;
        }
    }

    /**
     * Constructor for callers with no handler to pass.
     */
    public MessageLog(String value, int mode) {
        super(0);
        this.mode = mode;
        this.value = value;
    }
}
