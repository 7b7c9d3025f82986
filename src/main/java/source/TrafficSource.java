/*
 * Holds one visit's origin as eight values and compares, hashes and prints by all of them
 * together. fields packs them into one list in a fixed order, and equals and hashCode both go
 * through that list, so the two stay consistent.
 */
package source;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Where a visit came from: the utm-style fields, the source url and the extra tracked keys. Two
 * sources are equal when all of them are.
 */
public class TrafficSource {
    public final String source;
    public final String medium;
    public final String campaignName;
    public final String campaignId;
    public final String sourceUrl;
    public final String content;
    public final String term;
    public final Map extras;

    public TrafficSource(String source, String medium, String campaignName, String campaignId, String sourceUrl,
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

    /**
     * Arrays.asList accepts nulls, and List.equals compares element by element with null-safe
     * equality, so two sources that both have a null medium still match.
     */
    private List<Object> fields() {
        return Arrays.asList(source, medium, campaignName, campaignId, sourceUrl, content, term, extras);
    }

    @Override
    public boolean equals(Object other) {
        // extras is compared with Map.equals, so two maps with the same entries match whatever
        // their map class.
        return other instanceof TrafficSource && fields().equals(((TrafficSource) other).fields());
    }

    @Override
    public int hashCode() {
        // List.hashCode folds the elements in order as 31*h plus each hash, with 0 for null, so
        // equal sources hash alike.
        return fields().hashCode();
    }

    @Override
    public String toString() {
        return "TrafficSource(source=" + source + ", medium=" + medium + ", campaignName=" + campaignName + ", campaignId=" + campaignId
                + ", sourceUrl=" + sourceUrl + ", content=" + content + ", term=" + term + ", extras=" + extras + ")";
    }
}
