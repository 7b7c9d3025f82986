/*
 * Produces fixed in-app log prefixes from the in-app cache, file manager and repository, chosen by
 * kind. Most lines end in a bare separator, so the detail comes from the throwable logged with
 * them.
 */
package app.inapp3;

import functions.Producer;
import runtime.BaseLambda;

public final class CacheVisibilityLogMessage extends BaseLambda implements Producer {
   /**
    * Shared instances for kinds 0 to 2, each with arity 0.
    */
   public static final CacheVisibilityLogMessage DEFAULT = new CacheVisibilityLogMessage(0, 0);
   public static final CacheVisibilityLogMessage NOT_TV = new CacheVisibilityLogMessage(0, 1);
   public static final CacheVisibilityLogMessage ALL_VISIBLE = new CacheVisibilityLogMessage(0, 2);
   public final int kind;

   /**
    * The first argument is the BaseLambda arity, not a kind.
    */
   public CacheVisibilityLogMessage(int arity, int kind) {
      super(arity);
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      String message;
      // Kinds 3 to 5 are built through the second constructor, for example kind 3 by
      // CampaignAssetTask; kind 6 or any value not listed gives the syncAndResetData() line.
      switch(this.kind) {
      case 0:
         message = "InApp_8.8.1_InAppGlobalCache cacheVisibleCampaignViewInRequired() : ";
         break;
      case 1:
         message = "InApp_8.8.1_InAppGlobalCache cacheVisibleCampaignViewInRequired() : platform type is not tv";
         break;
      case 2:
         message = "InApp_8.8.1_InAppGlobalCache getAllVisibleInAppForInstance() : ";
         break;
      case 3:
         message = "InApp_8.8.1_InAppFileManager downloadAndSaveFiles() : ";
         break;
      case 4:
         message = "InApp_8.8.1_InAppFileManager  downloadAndSaveHtmlAssets() : ";
         break;
      case 5:
         message = "InApp_8.8.1_InAppRepository onLogout() : ";
         break;
      default:
         message = "InApp_8.8.1_InAppRepository syncAndResetData() : ";
      }

      return message;
   }

   /**
    * Fixes the arity at 0 and stores only kind; owner is not kept.
    */
   public CacheVisibilityLogMessage(int kind, Object owner) {
      super(0);
      this.kind = kind;
   }
}
