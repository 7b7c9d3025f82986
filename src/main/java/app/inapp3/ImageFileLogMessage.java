/*
 * Produces fixed file-manager log prefixes for image, GIF and video handling, chosen by kind; they
 * carry no detail of their own.
 */
package app.inapp3;

import functions.Producer;
import runtime.BaseLambda;

import app.messaging.InAppFileManager;

public final class ImageFileLogMessage extends BaseLambda implements Producer {
   public final int kind;
   public final InAppFileManager handler;

   public ImageFileLogMessage(InAppFileManager handler, int kind) {
      super(0);
      this.kind = kind;
      this.handler = handler;
   }

   @Override
   public final Object invoke() {
      String message;
      // Kind 3 is the line StreamCloser logs when closing fails. Values above 4, and negatives,
      // fall to the getVideoFromUrl() line.
      switch(this.kind) {
      case 0:
         message = "InApp_8.8.1_InAppFileManager deleteImagesForCampaignIds() : Deleting images for campaigns";
         break;
      case 1:
         message = "InApp_8.8.1_InAppFileManager  getGifFromUrl() : ";
         break;
      case 2:
         message = "InApp_8.8.1_InAppFileManager  getImageFromUrl() : ";
         break;
      case 3:
         message = "InApp_8.8.1_InAppFileManager getVideo(): onAppBackground() : ";
         break;
      case 4:
         message = "InApp_8.8.1_InAppFileManager getVideo(): ";
         break;
      default:
         message = "InApp_8.8.1_InAppFileManager  getVideoFromUrl() : ";
      }

      return message;
   }
}
