/*
 * Runs one of two jobs, chosen by the constructor used. Kind 0 downloads one campaign HTML asset
 * into file storage unless it is already there, then adds to a shared success counter and counts
 * down a latch. Kind 1 checks whether a view is still attached to its parent; if it is, it
 * schedules a view check, registers a listener, tracks an auto_dismiss event and removes the
 * campaign. Both kinds store their inputs in the same untyped fields, and run casts them back
 * according to kind.
 */
package app.inapp3;

import files.ActionPayload;

import core.payload.InAppPayloadBase;

import core.config.InAppConfigMeta;

import util.Helpers;


import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.messaging.AppMessagingHandler;
import app.messaging.InAppFileManager;

import inapp.CampaignEvents;

import inapp.InAppTrackingTask;
import inapp.InAppViewTask;

import trigger.evaluator.MessageLog;

import logger.Executors2;

import model.SdkInstance;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.CountDownLatch;

public final class CampaignAssetTask implements Runnable {
   /**
    * 0 for an asset download and 1 for a view dismissal, fixed by whichever constructor built the
    * task.
    */
   public final int kind;
   /**
    * These slots hold different types per kind: view is the asset key for kind 0 but the child
    * View for kind 1, so changing a constructor means changing the matching casts in run.
    */
   public final Object view;
   public final Object container;
   public final Object payload;
   public final String campaignId;
   public final Object viewHandler;
   public final Object context;

   /**
    * Download job for one asset. successCount is a one-element array and latch a CountDownLatch,
    * both shared with the other download tasks.
    */
   public CampaignAssetTask(InAppFileManager fileManager, String campaignId, String key, String value, int[] successCount, CountDownLatch latch) {
      this.kind = 0;
      this.container = fileManager;
      this.campaignId = campaignId;
      this.view = key;
      this.viewHandler = value;
      this.payload = successCount;
      this.context = latch;
   }

   /**
    * Dismissal job; activityName is stored in the campaignId slot.
    */
   public CampaignAssetTask(FrameLayout parent, View child, AppMessagingHandler handler, InAppPayloadBase payload, Context context, String activityName) {
      this.kind = 1;
      this.container = parent;
      this.view = child;
      this.viewHandler = handler;
      this.payload = payload;
      this.context = context;
      this.campaignId = activityName;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0: {
         InAppFileManager fileManager = (InAppFileManager)this.container;
         String campaignId = this.campaignId;
         String key = (String)this.view;
         String value = (String)this.viewHandler;
         int[] successCount = (int[])this.payload;
         CountDownLatch latch = (CountDownLatch)this.context;
         ActionPayload fileStorage = (ActionPayload)fileManager.fileStorage;
         SdkInstance sdkInstance = (SdkInstance)fileManager.sdkInstance;
         boolean isSuccess;

         try {
            // Example: key "assets/img/logo.png" gives fileName "logo.png" and directory
            // "assets/img/", which becomes campaignId + "/html/assets/img/". A key with no slash
            // leaves directory empty and it is not prefixed.
            String fileName = key.substring(key.lastIndexOf("/") + 1);
            String directory = key.replace(fileName, "");
            if (directory.length() > 0) {
               directory = campaignId + "/html/" + directory;
            }

            // An asset already on disk counts as a success and is not downloaded again.
            if (fileStorage.fileExists(directory, fileName)) {
               Executors2.log(sdkInstance.logger, 0, null, null, new MessageLog(fileManager, key, 4), 7);
               isSuccess = true;
            } else {
               // Streams the URL straight into storage; try-with-resources closes the stream even
               // when saveFile throws. A non-null return from saveFile means success.
               try (InputStream stream = (new URL(value)).openStream()) {
                  if (fileStorage.saveFile(directory, fileName, stream) != null) {
                     isSuccess = true;
                  } else {
                     isSuccess = false;
                  }

                  Executors2.log(sdkInstance.logger, 0, null, null, new MultiLogMessage(fileManager, isSuccess, key, value), 7);
               }
            }
         } catch (Throwable e) {
            // Any failure, such as a malformed URL, a network error or a storage error, is logged
            // with kind 3 and counted as a failure.
            Executors2.log(sdkInstance.logger, 1, e, null, new CacheVisibilityLogMessage(3, fileManager), 4);
            isSuccess = false;
         }

         // Only successes raise the shared counter, which the other downloads' threads raise too;
         // failures just release the latch.
         if (isSuccess) {
            // Locking the shared array makes the read-modify-write of ++ atomic across tasks.
            synchronized (successCount) {
               successCount[0]++;
            }
         }

         // Counted down after the counter update, so once the latch reaches zero every success is
         // already included in successCount[0].
         latch.countDown();
         break;
      }
      default: {
         ViewGroup parent = (FrameLayout)this.container;
         View child = (View)this.view;
         AppMessagingHandler handler = (AppMessagingHandler)this.viewHandler;
         SdkInstance sdkInstance = (SdkInstance)handler.primary;
         InAppPayloadBase payload = (InAppPayloadBase)this.payload;
         Context context = (Context)this.context;
         String activityName = this.campaignId;

         try {
            // If child is no longer in parent, only a log line is written and no dismiss is
            // tracked.
            if (parent.indexOfChild(child) == -1) {
               Executors2.log(sdkInstance.logger, 0, null, null, new InAppTrackingTask(handler, 10), 7);
            } else {
               // The campaign meta built here supplies the id that removeCampaign uses. Removal
               // runs last, after the auto_dismiss event has been tracked with the application
               // context.
               InAppConfigMeta campaignMeta = Helpers.toCampaignMeta(payload, sdkInstance);
               handler.scheduleViewCheck(campaignMeta, context, child);
               Context applicationContext = context.getApplicationContext();
               Executors2.log(sdkInstance.logger, 0, null, null, new InAppViewTask(handler, campaignMeta, 3), 7);
               handler.registerInAppListener(campaignMeta, activityName, applicationContext);
               CampaignEvents.trackDismiss(applicationContext, sdkInstance, campaignMeta, "auto_dismiss");
               handler.removeCampaign(activityName, campaignMeta.campaignId);
            }
         } catch (Throwable e) {
            // Any failure in the dismissal path is logged at level 1 and caught, so it doesn't
            // escape run.
            Executors2.log(sdkInstance.logger, 1, e, null, new InAppTrackingTask(handler, 11), 4);
         }
      }
      }

   }
}
