package core.sync;

import android.content.Context;

import logger.Executors2;

import model.SdkInstance;

/**
 * Sends the tracked data of an SDK instance: its data points are put into a batch for the next
 * upload.
 */
public final class ReportsManager {
    public final SdkInstance sdkInstance;

    public ReportsManager(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }

    public void syncData(Context context, TriggerType triggerType, Object onComplete) {
        Executors2.log(sdkInstance.logger, 0, null, null, new ReportsManagerLog(this, 13), 7);
        ExecutorHolder.batchData(context, sdkInstance);
    }
}
