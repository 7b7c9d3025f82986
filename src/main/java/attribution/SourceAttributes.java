package attribution;

import java.util.Map;

import source.TrafficSource;

/**
 * The traffic source read from a push payload or a deep link.
 */
public final class SourceAttributes extends TrafficSource {
    public SourceAttributes(String source, String medium, String campaignName, String campaignId, String sourceUrl,
            String content, String term, Map extras) {
        super(source, medium, campaignName, campaignId, sourceUrl, content, term, extras);
    }
}
