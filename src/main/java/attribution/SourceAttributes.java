package attribution;

import java.util.Map;

/**
 * Where a visit came from: the utm-style fields, the source url and the extra tracked keys.
 */
public final class SourceAttributes {
    public final String source;
    public final String medium;
    public final String campaignName;
    public final String campaignId;
    public final String sourceUrl;
    public final String content;
    public final String term;
    public final Map extras;

    public SourceAttributes(String source, String medium, String campaignName, String campaignId, String sourceUrl,
            String content, String term, Map extras) {
        this.source = source;
        this.medium = medium;
        this.campaignName = campaignName;
        this.campaignId = campaignId;
        this.sourceUrl = sourceUrl;
        this.content = content;
        this.term = term;
        this.extras = extras;
    }
}
