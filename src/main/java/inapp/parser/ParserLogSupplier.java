/*
 * Supplies log message prefixes for a CampaignParser as a Kotlin Function0, choosing the text by
 * the $r8$classId given at construction. Id 2 yields the campaignFromResponse() prefix, and ids 0,
 * 1 or any other value yield the campaignsFromResponse() prefix. Each invoke calls getClass on the
 * stored parser, so a null parser makes invoke throw NullPointerException instead of returning
 * text.
 */
package inapp.parser;

import runtime.BaseLambda;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class ParserLogSupplier extends BaseLambda implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ CampaignParser f$0;

    public /* synthetic */ ParserLogSupplier(CampaignParser campaignParser, int i) {
        super(0);
        this.$r8$classId = i;
        this.f$0 = campaignParser;
    }

    @Override // functions.Function0
    public final Object invoke() {
        String string = "InApp_8.8.1_Parser ";
        switch (this.$r8$classId) {
            case 0:
                CampaignParser campaignParser = this.f$0;
                campaignParser.getClass();
                return string + "campaignsFromResponse() : ";
            case 1:
                CampaignParser campaignParser2 = this.f$0;
                campaignParser2.getClass();
                return string + "campaignsFromResponse() : ";
            case 2:
                CampaignParser campaignParser3 = this.f$0;
                campaignParser3.getClass();
                return string + "campaignFromResponse() : ";
            default:
                CampaignParser campaignParser4 = this.f$0;
                campaignParser4.getClass();
                return string + "campaignsFromResponse() : ";
        }
    }
}
