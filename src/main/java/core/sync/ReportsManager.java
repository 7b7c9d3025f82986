package core.sync;

import android.content.Context;

import app.core.ops.PushModuleProvider;
import app.core.ops.PushNotificationHandler;
import app.inapp3.MultiLogMessage;

import entities.BatchEntity;

import java.util.HashSet;
import java.util.Set;

import logger.Executors2;

import model.SdkInstance;

import org.json.JSONArray;

import repository.CoreRepository;

/**
 * Sends the tracked data of an SDK instance (Core_ReportsHandler): its pending data points are put
 * into a batch, and each stored batch, its meta filled in, goes to the data server. A batch the
 * server accepts is deleted; at the first one it refuses the rest stay, and a retry is scheduled.
 */
public final class ReportsManager {
    public final SdkInstance sdkInstance;

    public ReportsManager(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }

    /** Returns whether every stored batch was sent. */
    public boolean syncData(Context context, TriggerType triggerType, Object onComplete) {
        Executors2.log(sdkInstance.logger, 0, null, null, new MultiLogMessage(4, this, triggerType, false), 7);
        ExecutorHolder.batchData(context, sdkInstance);
        CoreRepository repository = PushModuleProvider.getCoreRepository(context, sdkInstance);
        PushNotificationHandler metaHandler = new PushNotificationHandler(sdkInstance, 0);
        Set<String> sent = new HashSet<>();
        boolean allSent = true;
        try {
            JSONArray batches = repository.getBatches();
            for (int i = 0; i < batches.length() && allSent; i++) {
                BatchEntity batch = new BatchEntity(i, batches.getJSONObject(i));
                metaHandler.ensureBatchMeta(context, batch);
                String bid = batch.payload.getJSONObject("meta").getString("bid");
                allSent = repository.syncReports(sdkInstance, bid, batch.payload);
                if (allSent) {
                    sent.add(bid);
                }
            }
            repository.deleteBatches(sent);
        } catch (Throwable t) {
            Executors2.log(sdkInstance.logger, 1, t, null, new ReportsManagerLog(0, 18), 4);
            allSent = false;
        }
        if (allSent) {
            ExecutorHolder.onSyncSuccess(sdkInstance);
        } else {
            ExecutorHolder.scheduleRetry(context.getApplicationContext(), sdkInstance, triggerType);
        }
        return allSent;
    }
}
