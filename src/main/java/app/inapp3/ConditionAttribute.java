/*
 * Builds deferred log strings that pair one boolean with one context object, and the kind value
 * chooses both the message and the type that target is cast to. Kinds 0 to 12 each have their own
 * text, and any larger or negative kind falls to the audio-controller text. The flag is fixed at
 * construction, while object contents such as the payload or the device attribute are rendered
 * only when invoke runs.
 */
package app.inapp3;

import android.app.Activity;
import android.os.Bundle;

import app.core.ops.ConditionValidator;
import app.messaging.DeviceAttribute;
import core.batch.BatchHelper;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import inapp.nudge.NudgePosition;
import widget.WidgetBuilder;
import plugin.PluginNotificationPermissionResultListener;
import inapp.CampaignHandle;
import inapp.CoreManager;
import inapp.media.AudioController;

public final class ConditionAttribute extends Lambda implements Function0 {
    public final boolean flag;
    public final int kind;
    /**
     * Cast per kind inside invoke; a target whose type does not match its kind throws
     * ClassCastException when the message is built.
     */
    public final Object target;

    public ConditionAttribute(Object obj, boolean z, int i) {
        super(0);
        this.kind = i;
        this.target = obj;
        this.flag = z;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                InAppRepository repository = (InAppRepository) this.target;

                // Where the target is used only this way, getClass() acts as a null check: a null
                // target throws NullPointerException instead of producing a message.
                repository.getClass();
                return "InApp_8.8.1_InAppRepository isModuleEnabled() : " + this.flag;
            case 1:
                PluginNotificationPermissionResultListener listener = (PluginNotificationPermissionResultListener) this.target;

                listener.getClass();
                return "PluginNotificationPermissionResultListener onPermissionResult() : " + this.flag;
            case 2:
                BatchHelper helper = (BatchHelper) this.target;

                helper.getClass();
                return "Core_BatchHelper createAndSaveBatches() : shouldCreateBatchWithEmptyDataPoint = " + this.flag;
            case 3:
                ConditionValidator conditioner = (ConditionValidator) this.target;

                conditioner.getClass();
                return "PushBase_8.4.0_ConditionValidator shouldDismissPreviousCampaign() : should previous campaign be dismissed? " + this.flag;
            case 4:
                push.helper.PushNotificationHandler handler = (push.helper.PushNotificationHandler) this.target;

                handler.getClass();
                return "PushBase_8.4.0_NotificationHandler handleNotification() : isReNotification: " + this.flag;
            case 5:
                // Kinds 5, 6, 7, 10 and 11 skip the getClass() call; their target is only
                // concatenated, so a null renders as "null", except in kind 11, which dereferences
                // it.
                Bundle payload = (Bundle) this.target;

                return "PushBase_8.4.0_Utils deleteCachedImages(): Will try to delete cached images for the campaign. isNotificationClicked=" + this.flag + " payload=" + payload;
            case 6:
                String source = (String) this.target;

                return "PushBase_8.4.0_PermissionHandler updatePermissionStateIfRequired():shouldTriggerSync: " + this.flag + ", source: " + source;
            case 7:
                DeviceAttribute deviceAttribute = (DeviceAttribute) this.target;

                return "PushBase_8.4.0_PermissionHandler updatePermissionStateIfRequired(): currentState: " + this.flag + ", deviceAttribute: " + deviceAttribute;
            case 8:
                CoreManager logger = (CoreManager) this.target;

                logger.getClass();
                return "InApp_8.8.1_DeliveryLogger isStatsLoggingEnabled() : " + this.flag;
            case 9:
                CampaignHandle handle = (CampaignHandle) this.target;

                handle.getClass();
                return "InApp_8.8.1_InAppController updateSessionTerminationInProgressState(): " + this.flag;
            case 10:
                NudgePosition position = (NudgePosition) this.target;

                return "InApp_8.8.1_InAppModuleManager isNudgePositionProcessing(): position: " + position + ": isNudgeProcessing: " + this.flag;
            case 11:
                Activity activity = (Activity) this.target;

                // The activity's runtime class name, such as a fully qualified subclass name, is
                // logged rather than its toString output.
                return "InApp_8.8.1_InAppModuleManager registerActivity() : " + activity.getClass().getName() + ", fromOnResume: " + this.flag;
            case 12:
                WidgetBuilder builder = (WidgetBuilder) this.target;

                builder.getClass();
                return "InApp_8.8.1_WidgetBuilder onFocusChange() : hasFocus: " + this.flag;
            // Reached for kind 13 and every other unmatched value, including negatives; the
            // controller's tag prefixes the message.
            default:
                AudioController controller = (AudioController) this.target;

                return controller.tag + " handleAudioController(): isMute=" + this.flag;
        }
    }

    /**
     * Sets the same fields as the other constructor with the boolean and object arguments swapped,
     * so either order builds an identical instance.
     */
    public ConditionAttribute(boolean z, Object obj, int i) {
        super(0);
        this.kind = i;
        this.flag = z;
        this.target = obj;
    }
}
