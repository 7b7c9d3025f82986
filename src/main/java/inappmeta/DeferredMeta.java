package inappmeta;

import java.util.Set;

/**
 * A campaign put off until its context holds: shown as a queued one is.
 */
public final class DeferredMeta extends QueuedMeta {
    public DeferredMeta(String campaignId, Set context) {
        super(campaignId, context);
    }
}
