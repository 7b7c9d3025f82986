package inappmeta;

import java.util.Set;

/**
 * A campaign put off until its context holds.
 */
public final class DeferredMeta extends InAppMeta {
    public DeferredMeta(String campaignId, Set context) {
        super(campaignId, context);
    }
}
