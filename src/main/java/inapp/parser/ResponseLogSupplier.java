/*
 * Supplies log message prefixes for the response parser and the API manager as a Kotlin Function0,
 * choosing the text by the $r8$classId given at construction. Ids 0 and 1 give response-parser
 * prefixes. Ids 2 to 7 give API-manager prefixes for the named calls, and any other id gives the
 * uploadTestInAppEvents() prefix. INSTANCE and INSTANCE$1 are shared ready-made suppliers for ids
 * 0 and 1.
 */
package inapp.parser;

import runtime.BaseLambda;

import kotlin.jvm.functions.Function0;

import app.messaging.AppMessagingHandler;

public final /* synthetic */ class ResponseLogSupplier extends BaseLambda implements Function0 {
    public static final /* synthetic */ ResponseLogSupplier INSTANCE = new ResponseLogSupplier(0, 0);
    public static final /* synthetic */ ResponseLogSupplier INSTANCE$1 = new ResponseLogSupplier(0, 1);
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ ResponseLogSupplier(int i, int i2) {
        super(i);
        this.$r8$classId = i2;
    }

    @Override // functions.Function0
    public final Object invoke() {
        String string = "InApp_8.8.1_ApiManager ";
        String string2 = "InApp_8.8.1_ResponseParser ";
        switch (this.$r8$classId) {
            case 0:
                return string2 + "actionFromJson() : ";
            case 1:
                return string2 + "htmlMetaFromJson() ";
            case 2:
                return string + "fetchCampaignMeta() : ";
            case 3:
                return string + "fetchCampaignPayload() : ";
            case 4:
                return string + "fetchCampaignsPayload() : ";
            case 5:
                return string + "fetchTestCampaign() : ";
            case 6:
                return string + "uploadStats() : ";
            case 7:
                return string + "uploadTestInAppEvents(): Uploading Test InApp Events";
            default:
                return string + "uploadTestInAppEvents() : ";
        }
    }

    /**
     * The AppMessagingHandler argument is not stored; only the id affects what invoke returns.
     */
    public /* synthetic */ ResponseLogSupplier(AppMessagingHandler appMessagingHandler, int i) {
        super(0);
        this.$r8$classId = i;
    }
}
