package inapp.parser;

import runtime.BaseLambda;

import kotlin.jvm.functions.Function0;

import app.messaging.AppMessagingHandler;

/**
 * Log prefixes keyed by id: 0 and 1 use the response-parser tag, 2 and up the API-manager tag. Ids
 * above 7 all give the plain uploadTestInAppEvents prefix.
 */
public final class ResponseLogSupplier extends BaseLambda implements Function0 {
    /**
     * Shared instances for ids 0 and 1, so those suppliers need no allocation per call.
     */
    public static final ResponseLogSupplier INSTANCE = new ResponseLogSupplier(0, 0);
    public static final ResponseLogSupplier INSTANCE$1 = new ResponseLogSupplier(0, 1);
    public final int id;

    public ResponseLogSupplier(int arity, int id) {
        super(arity);
        this.id = id;
    }

    @Override // functions.Function0
    public final Object invoke() {
        String apiManagerPrefix = "InApp_8.8.1_ApiManager ";
        String responseParserPrefix = "InApp_8.8.1_ResponseParser ";
        switch (this.id) {
            case 0:
                return responseParserPrefix + "actionFromJson() : ";
            case 1:
                return responseParserPrefix + "htmlMetaFromJson() ";
            case 2:
                return apiManagerPrefix + "fetchCampaignMeta() : ";
            case 3:
                return apiManagerPrefix + "fetchCampaignPayload() : ";
            case 4:
                return apiManagerPrefix + "fetchCampaignsPayload() : ";
            case 5:
                return apiManagerPrefix + "fetchTestCampaign() : ";
            case 6:
                return apiManagerPrefix + "uploadStats() : ";
            case 7:
                return apiManagerPrefix + "uploadTestInAppEvents(): Uploading Test InApp Events";
            default:
                return apiManagerPrefix + "uploadTestInAppEvents() : ";
        }
    }

    /**
     * The handler is not kept; only the id affects the message.
     */
    public ResponseLogSupplier(AppMessagingHandler appMessagingHandler, int id) {
        super(0);
        this.id = id;
    }
}
