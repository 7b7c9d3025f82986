package compliance;

import android.content.Context;

import app.tasks2.TaskRunnable;

import core.TaskJob;

import coreinstances.CoreInstanceProvider;

import model.SdkInstance;

import repository.LocalRepository;

import sdk.ComplianceType;
import sdk.SdkStatus;

/**
 * Keeps an instance's SDK status: updateStatus stores it, and turning the SDK off also wipes the
 * stored data (TaskRunnable kind 8); loadStatus reads the stored status into the instance.
 */
public final class ComplianceHandler {
    public final SdkInstance sdkInstance;
    public final int kind;

    public ComplianceHandler(SdkInstance sdkInstance, int kind) {
        this.sdkInstance = sdkInstance;
        this.kind = kind;
    }

    public void updateStatus(Context context, SdkStatus status, boolean fromServer) {
        CoreInstanceProvider.getRepository(context, sdkInstance).localRepository.storage.edit()
                .putBoolean(LocalRepository.KEY_SDK_ENABLED, status.isEnabled).apply();
        CoreInstanceProvider.getCoreCache(sdkInstance).sdkEnabled = status.isEnabled;
        if (!status.isEnabled) {
            sdkInstance.taskHandler.submit(new TaskJob("COMPLIANCE_DATA_CLEAR", false, new TaskRunnable(this, context, ComplianceType.SDK_DISABLED, 8)));
        }
    }

    public boolean loadStatus(Context context, boolean fromServer) {
        boolean enabled = CoreInstanceProvider.getRepository(context, sdkInstance).localRepository.isEnabled();
        CoreInstanceProvider.getCoreCache(sdkInstance).sdkEnabled = enabled;
        return enabled;
    }
}
