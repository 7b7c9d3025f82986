package inappmeta;

import java.util.Set;

/**
 * A campaign queued behind another.
 */
public class QueuedMeta extends InAppMeta {
    public QueuedMeta(String campaignId, Set context) {
        super(campaignId, context);
    }
}
