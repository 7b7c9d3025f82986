/*
 * Lists, for each traffic-source field, the keys to try in order, with the utm_ form before the
 * plain one. For data holding both utm_source=a and source=b, the source is a.
 */
package analytics;

import java.util.Arrays;
import java.util.List;

/**
 * The keys a traffic-source field is read from, first found wins.
 */
public final class SourceKeys {
    public static final List<String> SOURCE = Arrays.asList("utm_source", "source");
    public static final List<String> MEDIUM = Arrays.asList("utm_medium", "medium");
    public static final List<String> CAMPAIGN_NAME = Arrays.asList("utm_campaign", "campaign_name");
    public static final List<String> CAMPAIGN_ID = Arrays.asList("utm_id", "campaign_id");
    public static final List<String> CONTENT = Arrays.asList("utm_content", "content");
    public static final List<String> TERM = Arrays.asList("utm_term", "term");

    private SourceKeys() {
    }
}
