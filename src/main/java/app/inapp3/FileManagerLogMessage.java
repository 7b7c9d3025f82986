/*
 * Builds file-manager log lines that carry one string value, such as a campaign id or a URL,
 * chosen by kind.
 */
package app.inapp3;

import functions.Producer;
import runtime.BaseLambda;

import app.messaging.InAppFileManager;

public final class FileManagerLogMessage extends BaseLambda implements Producer {
   public final String value;
   public final int kind;
   public final InAppFileManager handler;

   public FileManagerLogMessage(InAppFileManager handler, String value, int kind) {
      super(0);
      this.kind = kind;
      this.handler = handler;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      String message;
      // Kind 0 is for deleting HTML assets and kind 1 for downloading images; any other value
      // gives the getVideoFromUrl() line. A null value prints as "null".
      switch(this.kind) {
      case 0:
         message = "InApp_8.8.1_InAppFileManager deleteHtmlAssetsForCampaignIds() : campaignId:" + this.value;
         break;
      case 1:
         message = "InApp_8.8.1_InAppFileManager getRemoteImage() : Downloading image, url - " + this.value;
         break;
      default:
         message = "InApp_8.8.1_InAppFileManager getVideoFromUrl(): will try fetch video from url for campaignId: " + this.value;
      }

      return message;
   }
}
