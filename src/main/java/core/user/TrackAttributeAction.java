/*
 * Wraps one call to handler.syncAttribute in a zero-argument Function0, capturing the context,
 * instance data, both CachedAttribute values and a Ref holding the attribute, so whoever holds the
 * function can run the sync later.
 */
package core.user;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import model.InstanceData;
import model.PushAttribute;

import storage.CachedAttribute;

public final class TrackAttributeAction extends Lambda implements Function0 {

    public TrackAttributeAction(final UserAttributeHandler handler, final android.content.Context context, final InstanceData sdkInstanceData, final CachedAttribute userIdentifiers, final CachedAttribute storedIdentifiers, final Ref.ObjectRef attribute) {
        super(0);
        this.handler = handler;
        this.context = context;
        this.sdkInstanceData = sdkInstanceData;
        this.userIdentifiers = userIdentifiers;
        this.storedIdentifiers = storedIdentifiers;
        this.attribute = attribute;
    }

    public final UserAttributeHandler handler;

    public final android.content.Context context;

    public final InstanceData sdkInstanceData;

    public final CachedAttribute userIdentifiers;

    public final CachedAttribute storedIdentifiers;

    public final Ref.ObjectRef attribute;

    @Override
    public final Object invoke() {
        // The attribute is read from the Ref and cast to PushAttribute only at this point, so a
        // value replaced in the Ref after construction is the one synced; arguments go in
        // syncAttribute's order, not the constructor's, and Unit is returned.
        handler.syncAttribute(userIdentifiers, storedIdentifiers, context, (PushAttribute) attribute.element, sdkInstanceData);
        return Unit.INSTANCE;
    }
}
