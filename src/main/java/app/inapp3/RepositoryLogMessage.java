/*
 * Supplies fixed log messages for repository operations, selected by an integer kind. Only the
 * repository is captured, and no message includes any runtime value. Each kind maps to one
 * operation stage, and kinds above 23 or below 0 all fall to the last uploadStats text.
 */
package app.inapp3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RepositoryLogMessage extends Lambda implements Function0 {
    /**
     * Values 0 to 23 have distinct branches, but kind 22 and the default produce identical text,
     * so the log alone cannot tell them apart.
     */
    public final int kind;
    /**
     * Held only so invoke can dereference it; a null repository makes every branch throw
     * NullPointerException.
     */
    public final InAppRepository repository;

    public RepositoryLogMessage(InAppRepository inAppRepository, int i) {
        super(0);
        this.kind = i;
        this.repository = inAppRepository;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 text ends at the colon with nothing appended, as do kinds 2, 4, 8, 9, 10,
                // 13, 15, 16, 17, 19, 20, 22 and the default.
                this.repository.getClass();
                return "InApp_8.8.1_InAppRepository clearDataAndUpdateCache() : ";
            case 1:
                // Kinds 1 and 2 belong to the single-payload fetch, 3 and 4 to the multi-payload
                // fetch, and 5 and 6 to meta fetching; the second of each pair carries the shorter
                // or the failure text.
                this.repository.getClass();
                return "InApp_8.8.1_InAppRepository fetchCampaignPayload() : Fetching in-app campaign payload.";
            case 2:
                this.repository.getClass();
                return "InApp_8.8.1_InAppRepository fetchCampaignPayload() : ";
            case 3:
                this.repository.getClass();
                return "InApp_8.8.1_InAppRepository fetchCampaignsPayload() : Fetching in-app campaign payloads.";
            case 4:
                this.repository.getClass();
                return "InApp_8.8.1_InAppRepository fetchCampaignsPayload() : ";
            case 5:
                this.repository.getClass();
                return "InApp_8.8.1_InAppRepository fetchInAppCampaignMeta() : Fetching in-app campaign meta";
            case 6:
                this.repository.getClass();
                return "InApp_8.8.1_InAppRepository fetchInAppCampaignMeta() : Meta API Failed.";
            case 7:
                this.repository.getClass();
                return "InApp_8.8.1_InAppRepository fetchTestCampaignPayload() : Fetching in-app test campaign payload.";
            case 8:
                this.repository.getClass();
                return "InApp_8.8.1_InAppRepository fetchTestCampaignPayload() : ";
            case 9:
                // Kinds 9 and 10 differ only in the space before the colon; kind 11 reports a null
                // campaign entity.
                this.repository.getClass();
                return "InApp_8.8.1_InAppRepository getInAppCampaignById(): ";
            case 10:
                this.repository.getClass();
                return "InApp_8.8.1_InAppRepository getInAppCampaignById() : ";
            case 11:
                this.repository.getClass();
                return "InApp_8.8.1_InAppRepository getInAppCampaignById(): campaign entity is null";
            case 12:
                this.repository.getClass();
                return "InApp_8.8.1_InAppRepository getTestInAppMetaData(): Fetching Test InApp Meta Data";
            case 13:
                this.repository.getClass();
                return "InApp_8.8.1_InAppRepository getTestInAppMetaData(): ";
            case 14:
                this.repository.getClass();
                return "InApp_8.8.1_InAppRepository logPriorityStageFailure() : logging priority stage failure";
            // Kinds 15 to 19 cover the error-processing paths, and kind 18 is the only one that
            // names a specific failure.
            case 15:
                this.repository.getClass();
                return "InApp_8.8.1_InAppRepository processError() : ";
            case 16:
                this.repository.getClass();
                return "InApp_8.8.1_InAppRepository processFailedCampaigns() : ";
            case 17:
                this.repository.getClass();
                return "InApp_8.8.1_InAppRepository processServerErrorCampaigns() : ";
            case 18:
                this.repository.getClass();
                return "InApp_8.8.1_InAppRepository processServerErrorCampaigns(): couldn't log payload parsing error";
            case 19:
                this.repository.getClass();
                return "InApp_8.8.1_InAppRepository processServerErrorCampaigns(): ";
            case 20:
                this.repository.getClass();
                return "InApp_8.8.1_InAppRepository syncTestInAppEvents(): ";
            case 21:
                this.repository.getClass();
                return "InApp_8.8.1_InAppRepository updateCache() : Updating cache";
            case 22:
                this.repository.getClass();
                return "InApp_8.8.1_InAppRepository uploadStats() : ";
            case 23:
                this.repository.getClass();
                return "InApp_8.8.1_InAppRepository uploadStats() : Not pending batches";
            default:
                this.repository.getClass();
                return "InApp_8.8.1_InAppRepository uploadStats() : ";
        }
    }
}
