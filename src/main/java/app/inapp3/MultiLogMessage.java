/*
 * Builds log lines for several modules from a kind number, two untyped values and a boolean. The
 * specialised constructors fix the kind and place their arguments in primary and secondary, and
 * invoke reads them back per kind. Text is built, and the casts made, only when invoke runs.
 */
package app.inapp3;

import functions.Producer;
import runtime.BaseLambda;

import app.messaging.AppMessagingHandler;
import app.messaging.InAppFileManager;

import util.MessageBuilder;

import core.TaskJob;

import encryption.StorageEncryptionVersion;
import encryption.StorageEncryptionState;

import inapp.view.HtmlInAppViewEngine;

import inapp.nudge.NudgePosition;

import android.view.View;

public final class MultiLogMessage extends BaseLambda implements Producer {
   /**
    * What primary and secondary hold depends on kind; invoke casts them only for kind 5 and the
    * default case, so a wrong type fails only when the message is built.
    */
   public final Object primary;
   public final int kind;
   public final Object secondary;
   public final boolean flag;

   /**
    * General form, used for kinds 1, 3, 4, 5 and the default; the caller must pass values that
    * match the kind.
    */
   public MultiLogMessage(int kind, Object primary, Object secondary, boolean flag) {
      super(0);
      this.kind = kind;
      this.primary = primary;
      this.secondary = secondary;
      this.flag = flag;
   }

   /**
    * Kind 2; handler is not kept.
    */
   public MultiLogMessage(AppMessagingHandler handler, StorageEncryptionState storageState, StorageEncryptionVersion sharedPrefVersion, boolean flag) {
      super(0);
      this.kind = 2;
      this.primary = storageState;
      this.secondary = sharedPrefVersion;
      this.flag = flag;
   }

   /**
    * Kind 0: file goes in primary and fileUrl in secondary.
    */
   public MultiLogMessage(InAppFileManager handler, boolean flag, String file, String fileUrl) {
      super(0);
      this.kind = 0;
      this.flag = flag;
      this.primary = file;
      this.secondary = fileUrl;
   }

   /**
    * Kind 6: text goes in primary and position in secondary, the reverse of the parameter order.
    */
   public MultiLogMessage(NudgePosition position, boolean visible, String text) {
      super(0);
      this.kind = 6;
      this.secondary = position;
      this.flag = visible;
      this.primary = text;
   }

   @Override
   public final Object invoke() {
      String message;
      switch(this.kind) {
      case 0:
         message = "InApp_8.8.1_InAppFileManager downloadAndSaveFiles() : isDownloadSuccess: ," + this.flag + "  file: " + this.primary + ", fileUrl: " + this.secondary;
         break;
      case 1:
         message = "Core_ComplianceHelper updateFeatureStatus(): " + this.secondary + ", " + this.flag;
         break;
      case 2:
         message = "Core_EncryptionHandler setUpStorage(): Storage encryption: saved storageEncryptionState : " + this.primary + ", sharedPrefEncryptionVersion = " + this.secondary + ", shouldEncryptStorage: " + this.flag;
         break;
      case 3:
         message = "Core_DeviceAttributeHandler trackDeviceAttribute() : Attribute: " + this.secondary + ", shouldIgnore cached value: " + this.flag;
         break;
      case 4:
         message = "Core_ReportsHandler syncData() : triggerPoint: " + this.secondary + ", shouldAuthenticateRequest: " + this.flag;
         break;
      case 5:
         // secondary must be a TaskJob here, or the cast throws ClassCastException.
         message = "Core_TaskHandlerImpl canAddJobToQueue() : Job with tag " + ((TaskJob)this.secondary).tag + " can be added to queue? " + this.flag;
         break;
      case 6:
         // Kind 6 hands the builder, the text and '}' to MessageBuilder.buildMessage and returns
         // its result directly.
         return MessageBuilder.buildMessage(new StringBuilder("InApp_8.8.1_InAppModuleManager isNudgePositionVisible(): ").append(this.secondary).append(" : ").append(this.flag).append(" : "), (String)this.primary, '}');
      default:
         // Any other kind expects an HtmlInAppViewEngine in primary and a View in secondary.
         HtmlInAppViewEngine engine = (HtmlInAppViewEngine)this.primary;
         String logTag = engine.logTag;
         View view = (View)this.secondary;
         View focused = view.findFocus();
         // When nothing under the view has focus, focusId prints as "null".
         message = logTag + " handleBackPress(): onFocusChanged() : id: " + view.getId() + " hasFocus:" + this.flag + " focusId: " + (focused != null ? Integer.valueOf(focused.getId()) : null);
      }

      return message;
   }
}
