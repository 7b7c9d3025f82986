package inappmeta;

import java.util.Set;

/**
 * A campaign waiting to be shown: its id and the app contexts it may show in (none: any).
 */
public class InAppMeta {
    public final String campaignId;
    public final Set context;

    public InAppMeta(String campaignId, Set context) {
        this.campaignId = campaignId;
        this.context = context;
    }
}
