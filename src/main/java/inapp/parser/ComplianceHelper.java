package inapp.parser;

import android.content.Context;

import app.core.ops.ComplianceAsyncLogMessage;
import app.core.ops.ComplianceLogMessage;
import app.core.ops.SdkActionRunnable;
import app.tasks2.TaskRunnable;

import core.TaskJob;
import core.utils.NotificationUtils;

import coreinstances.CoreInstanceProvider;

import logger.Executors2;

import model.SdkInstance;

import repository.LocalRepository;

import sdk.ComplianceType;
import sdk.SdkStatus;

/**
 * The SDK instance's compliance controls (Core_ComplianceHelper). enableSdk and disableSdk switch the
 * SDK on the task thread (TaskRunnable kind 9, updateStatus), clearData wipes the stored data (kind 8);
 * loadStatus reads the stored switch into the instance. disableDataTracking / enableDataTracking set
 * the data-tracking state that the push and logout gates read.
 */
public final class ComplianceHelper {
    public final SdkInstance sdkInstance;

    public ComplianceHelper(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }

    public void enableSdk(Context context) {
        Executors2.log(sdkInstance.logger, 0, null, null, new ComplianceAsyncLogMessage(this, true, 1), 7);
        if (NotificationUtils.isSdkEnabled(sdkInstance)) {
            Executors2.log(sdkInstance.logger, 0, null, null, new ComplianceLogMessage(this, 4), 7);
            return;
        }
        sdkInstance.taskHandler.submit(new TaskJob("ENABLE_SDK", false, new TaskRunnable(this, context, new SdkStatus(true), 9)));
    }

    public void disableSdk(Context context) {
        Executors2.log(sdkInstance.logger, 0, null, null, new ComplianceAsyncLogMessage(this, true, 0), 7);
        if (!NotificationUtils.isSdkEnabled(sdkInstance)) {
            Executors2.log(sdkInstance.logger, 0, null, null, new ComplianceLogMessage(this, 2), 7);
            return;
        }
        sdkInstance.taskHandler.submit(new TaskJob("DISABLE_SDK", false, new TaskRunnable(this, context, new SdkStatus(false), 9)));
    }

    public void disableDataTracking(Context context) {
        updateDataTracking(context, false, 6, 7);
    }

    public void enableDataTracking(Context context) {
        updateDataTracking(context, true, 8, 9);
    }

    private void updateDataTracking(Context context, boolean enabled, int logText, int errorText) {
        try {
            Executors2.log(sdkInstance.logger, 0, null, null, new app.core.ops.LogMessage(logText, this), 7);
            NotificationUtils.setSdkState(sdkInstance.instanceMeta.appId, NotificationUtils.isSdkContextValid(context, sdkInstance), enabled);
        } catch (Throwable t) {
            Executors2.log(sdkInstance.logger, 1, t, null, new app.core.ops.LogMessage(errorText, this), 4);
        }
    }

    public void clearData(Context context, ComplianceType type) {
        sdkInstance.taskHandler.submit(new TaskJob("COMPLIANCE_DATA_CLEAR", false, new TaskRunnable(this, context, type, 8)));
    }

    /**
     * Stores the switch. Push and its tracking follow it through SdkActionRunnable, which acts only
     * while the SDK is on: they go off before the switch and on after it. Turning the SDK off also
     * wipes the data and tears the in-app module down.
     */
    public void updateStatus(Context context, SdkStatus status, boolean fromServer) {
        if (!status.isEnabled) {
            new SdkActionRunnable(context, this, 0).run();
            new SdkActionRunnable(context, this, 3).run();
        }
        CoreInstanceProvider.getRepository(context, sdkInstance).localRepository.storage.edit()
                .putBoolean(LocalRepository.KEY_SDK_ENABLED, status.isEnabled).apply();
        CoreInstanceProvider.getCoreCache(sdkInstance).sdkEnabled = status.isEnabled;
        if (status.isEnabled) {
            new SdkActionRunnable(context, this, 2).run();
            new SdkActionRunnable(context, this, 1).run();
        } else {
            clearData(context, ComplianceType.SDK_DISABLED);
            inappmodule.InAppModule.onSdkDisabled(context);
        }
    }

    public boolean loadStatus(Context context, boolean fromServer) {
        boolean enabled = CoreInstanceProvider.getRepository(context, sdkInstance).localRepository.isEnabled();
        CoreInstanceProvider.getCoreCache(sdkInstance).sdkEnabled = enabled;
        return enabled;
    }
}
