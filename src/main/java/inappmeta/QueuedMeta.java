package inappmeta;

import java.util.Set;

/**
 * A campaign queued behind another.
 */
public final class QueuedMeta extends InAppMeta {
    public QueuedMeta(String campaignId, Set context) {
        super(campaignId, context);
    }
}
