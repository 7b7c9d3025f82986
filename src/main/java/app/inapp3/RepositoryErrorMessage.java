/*
 * Produces deferred log text about a failed request: kind 0 covers payload fetching, kind 1 covers
 * campaign failure processing, and any other kind covers the bulk-log path of that processing.
 */
package app.inapp3;

import inapp.response.RequestError;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RepositoryErrorMessage extends Lambda implements Function0 {
    public final int kind;
    public final RequestError error;
    public final InAppRepository repository;

    public RepositoryErrorMessage(InAppRepository inAppRepository, RequestError requestError, int i) {
        super(0);
        this.kind = i;
        this.repository = inAppRepository;
        // Converted to a string only inside invoke, so its string form is taken when the message
        // is built, and a null error appears as "null".
        this.error = requestError;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.repository.getClass();
                return "InApp_8.8.1_InAppRepository fetchCampaignsPayload() : " + this.error;
            case 1:
                this.repository.getClass();
                return "InApp_8.8.1_InAppRepository processCampaignsFailure() : Error: " + this.error;
            default:
                this.repository.getClass();
                return "InApp_8.8.1_InAppRepository processCampaignsFailure() : will bulk log. Error: " + this.error;
        }
    }
}
