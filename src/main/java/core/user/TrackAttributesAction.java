/*
 * Defers a call to handler.trackIfRequired behind a zero-argument Function0, fixing every argument
 * at construction, including the cached flag and unique id.
 */
package core.user;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import model.InstanceData;

import storage.CachedAttribute;

public final class TrackAttributesAction extends Lambda implements Function0 {

    public TrackAttributesAction(final UserAttributeHandler handler, final android.content.Context context, final InstanceData sdkInstanceData, final CachedAttribute userIdentifiers, final CachedAttribute storedIdentifiers, final boolean isCached, final String uniqueId) {
        super(0);
        this.handler = handler;
        this.context = context;
        this.sdkInstanceData = sdkInstanceData;
        this.userIdentifiers = userIdentifiers;
        this.storedIdentifiers = storedIdentifiers;
        this.isCached = isCached;
        this.uniqueId = uniqueId;
    }

    public final UserAttributeHandler handler;

    public final android.content.Context context;

    public final InstanceData sdkInstanceData;

    public final CachedAttribute userIdentifiers;

    public final CachedAttribute storedIdentifiers;

    /**
     * isCached and uniqueId are captured as plain values, so later changes elsewhere cannot reach
     * the call, unlike the Ref that TrackAttributeAction reads at invoke time.
     */
    public final boolean isCached;

    public final String uniqueId;

    @Override
    public final Object invoke() {
        // Nothing is computed here; Unit is returned once trackIfRequired returns, and any
        // exception it throws reaches the invoker.
        handler.trackIfRequired(context, sdkInstanceData, userIdentifiers, storedIdentifiers, isCached, uniqueId);
        return Unit.INSTANCE;
    }
}
