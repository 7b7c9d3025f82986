package inapp.parser;

import runtime.BaseLambda;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a parser log prefix chosen by the id given at construction. The parser is held only to
 * be null-checked.
 */
public final class ParserLogSupplier extends BaseLambda implements Function0 {
    public final int id;
    public final CampaignParser parser;

    public ParserLogSupplier(CampaignParser parser, int id) {
        super(0);
        this.id = id;
        this.parser = parser;
    }

    @Override // functions.Function0
    public final Object invoke() {
        String prefix = "InApp_8.8.1_Parser ";
        switch (this.id) {
            case 0:
                // getClass() throws NullPointerException on a null parser, so a null parser fails
                // here instead of yielding a message.
                this.parser.getClass();
                return prefix + "campaignsFromResponse() : ";
            case 1:
                this.parser.getClass();
                return prefix + "campaignsFromResponse() : ";
            case 2:
                this.parser.getClass();
                return prefix + "campaignFromResponse() : ";
            // Any id other than 0 to 2 gives the plural prefix, the same as ids 0 and 1.
            default:
                this.parser.getClass();
                return prefix + "campaignsFromResponse() : ";
        }
    }
}
