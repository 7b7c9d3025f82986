/*
 * Tracks one user attribute after a run of checks: tracking must be on, the name non-blank, the
 * attribute not blacklisted, and the value of a supported type. The attribute becomes a
 * USER_ATTRIBUTE data point plus a cached copy of its value. Names in the identity mapping go
 * through the identity handler; others are tracked at once. trackIfRequired skips an unchanged
 * value, then stores the data point, the cache and, for the uid key, the unique id.
 */
package core.user;

import android.content.Context;

import app.core.ops.PushModuleProvider;

import core.utils.NotificationUtils;

import entities.DataPointEntity;

import keys.AttributeKeys;

import kotlin.jvm.internal.Ref;

import logger.Executors2;

import model.DataType;
import model.InstanceData;
import model.PushAttribute;
import model.SdkInstance;

import org.json.JSONException;
import org.json.JSONObject;

import repository.CoreRepository;

import storage.CachedAttribute;

/**
 * Tracks user attributes, none while data tracking is off: an identity attribute (one with a mapped
 * key, such as the unique id) goes through the identity handler first; an attribute is stored as a
 * data point only when its value differs from the one last tracked.
 */
public final class UserAttributeHandler {
    public static final String EVENT_USER_ATTRIBUTE = "USER_ATTRIBUTE";

    public final SdkInstance sdkInstance;

    public UserAttributeHandler(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }

    public void trackUserAttribute(Context context, PushAttribute attribute) {
        Executors2.log(sdkInstance.logger, 0, null, null, new UserAttributeLog(this, 8), 7);
        // A Kotlin ObjectRef wraps the attribute so the log lambdas and the deferred action share
        // one reference to it.
        Ref.ObjectRef reference = new Ref.ObjectRef();
        reference.element = attribute;
        try {
            // Each failed check logs and returns before anything is stored.
            if (!NotificationUtils.isDataTrackingEnabled(context, sdkInstance)) {
                Executors2.log(sdkInstance.logger, 2, null, null, new UserAttributeLog(this, 9), 6);
                return;
            }
            // A null name and a whitespace-only name such as "  " are both refused.
            if (attribute.name == null || attribute.name.trim().isEmpty()) {
                Executors2.log(sdkInstance.logger, 2, null, null, new UserAttributeLog(this, 10), 6);
                return;
            }
            UserIdentityHandler identityHandler = new UserIdentityHandler(sdkInstance);
            if (identityHandler.isAttributeBlacklisted(attribute)) {
                Executors2.log(sdkInstance.logger, 2, null, null, new AttributeSyncLog(this, reference, 2), 6);
                return;
            }
            if (NotificationUtils.getDataType(attribute.value) == DataType.UNSUPPORTED) {
                Executors2.log(sdkInstance.logger, 2, null, null, new AttributeSyncLog(this, reference, 1), 6);
                return;
            }
            InstanceData event = getEventForCustomAttribute(attribute);
            // The value is cached as its String.valueOf text, so a number 5 and the text "5" later
            // compare equal.
            CachedAttribute cached = new CachedAttribute(attribute.name, String.valueOf(attribute.value), event.createdAt);
            // This is null for a name never tracked before; trackIfRequired then always stores.
            CachedAttribute saved = PushModuleProvider.getRepository(context, sdkInstance).localRepository.getAttribute(attribute.name);
            // For a mapped identity key, the identity handler decides whether TrackAttributeAction
            // runs. Otherwise TrackAttributesAction runs at once with isCached true and no unique
            // id.
            if (AttributeKeys.nameMapping.containsKey(attribute.name)) {
                identityHandler.trackUserAttribute(context, attribute, new TrackAttributeAction(this, context, event, cached, saved, reference));
            } else {
                new TrackAttributesAction(this, context, event, cached, saved, true, null).invoke();
            }
        } catch (Throwable t) {
            // Any failure, including a JSONException while building the event, is logged and
            // swallowed.
            Executors2.log(sdkInstance.logger, 1, t, null, new UserAttributeLog(this, 7), 4);
        }
    }

    /** The deferred track of an identity attribute; the unique id is also kept apart. */
    public void syncAttribute(CachedAttribute cachedAttribute, CachedAttribute savedAttribute, Context context, PushAttribute attribute, InstanceData event) {
        Ref.ObjectRef reference = new Ref.ObjectRef();
        reference.element = attribute;
        Executors2.log(sdkInstance.logger, 0, null, null, new AttributeSyncLog(this, reference, 0), 7);
        // Only a name mapped to uid passes its cached text on as the unique id; for example, a
        // value of 42 gives "42".
        String uniqueId = "uid".equals(AttributeKeys.nameMapping.get(attribute.name)) ? cachedAttribute.value : null;
        trackIfRequired(context, event, cachedAttribute, savedAttribute, true, uniqueId);
    }

    /**
     * Stores the event unless the cached value equals the saved one; with isCached the new value is
     * cached, and a unique id is stored as the user's unique id too (and its observers told).
     */
    public void trackIfRequired(Context context, InstanceData event, CachedAttribute cachedAttribute, CachedAttribute savedAttribute, boolean isCached, String uniqueId) {
        try {
            // With isCached, an equal saved value returns before any write: saved "42" and new
            // "42" stop here, while "43" goes on.
            if (isCached && savedAttribute != null && savedAttribute.value.equals(cachedAttribute.value)) {
                Executors2.log(sdkInstance.logger, 0, null, null, new UserAttributeLog(this, 14), 7);
                return;
            }
            CoreRepository repository = PushModuleProvider.getRepository(context, sdkInstance);
            repository.addDataPoint(new DataPointEntity(-1L, event.dataPoint, event.createdAt));
            // Without isCached, the data point is the only write, so the cache keeps its older
            // value.
            if (!isCached) {
                Executors2.log(sdkInstance.logger, 0, null, null, new UserAttributeLog(this, 12), 7);
                return;
            }
            Executors2.log(sdkInstance.logger, 0, null, null, new UserAttributeCacheLog(this, cachedAttribute, 0), 7);
            // The cache is updated only after the data point is added; if that add throws, the old
            // value stays and the same value is tracked again next time.
            repository.storeAttribute(cachedAttribute);
            if (uniqueId != null) {
                Executors2.log(sdkInstance.logger, 0, null, null, new UserAttributeLog(this, 0), 7);
                repository.storeUniqueId(uniqueId);
                PushModuleProvider.getModule(sdkInstance).stateNotifier.onUserUniqueIdSet(context, uniqueId);
            }
            Executors2.log(sdkInstance.logger, 0, null, null, new UserAttributeCacheLog(this, cachedAttribute, 2), 7);
        } catch (Throwable t) {
            Executors2.log(sdkInstance.logger, 1, t, null, new UserAttributeLog(this, 7), 4);
        }
    }

    InstanceData getEventForCustomAttribute(PushAttribute attribute) throws JSONException {
        // One timestamp serves as the data point's time and the event's createdAt, which also
        // becomes the cached attribute's time.
        long now = System.currentTimeMillis();
        JSONObject dataPoint = new JSONObject()
                .put("name", EVENT_USER_ATTRIBUTE)
                .put("attrs", new common.AttributeBuilder().add(attribute.value, attribute.name).build())
                .put("time", now);
        InstanceData event = new InstanceData(EVENT_USER_ATTRIBUTE, dataPoint.toString(), now);
        Executors2.log(sdkInstance.logger, 0, null, null, new UserLogMessage(this, 0, event), 7);
        return event;
    }
}
