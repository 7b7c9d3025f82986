/*
 * Keeps the stored identifier set of one SdkInstance in step with aliases and tracked attributes.
 * setAlias swaps the uid and saves the old set as previous identifiers; trackUserAttribute turns
 * one attribute into an identifier map for trackUserAttributes, which merges it into the stored
 * set. Both write paths batch pending data, write through the CoreRepository and start a sync, and
 * trackUserAttributes also runs the caller's trackAttribute callback. Failures in either path are
 * logged, not thrown.
 */
package core.user;

import android.content.Context;

import core.utils.NotificationUtils;

import core.sync.ExecutorHolder;
import core.sync.TriggerType;

import display.TripleValueLog;

import identity.IdentityNotifier;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import keys.AttributeKeys;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.builders.MapBuilder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import logger.Executors2;

import model.DataType;
import model.PushAttribute;
import model.SdkInstance;

import app.core.ops.PushModuleProvider;

import push.helper.ObjectLogLambda;
import push.helper.ObjectMessageLambda;

import repository.CoreRepository;

public final class UserIdentityHandler {
    public final SdkInstance sdkInstance;

    public UserIdentityHandler(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }

    /**
     * Only string values can be blacklisted. The name is first translated through
     * AttributeKeys.nameMapping, falling back to itself, and the result is looked up in the remote
     * config's blacklist, so a mapped name is blocked when its alias, not the original name, is
     * listed.
     */
    public final boolean isAttributeBlacklisted(PushAttribute attribute) {
        if (NotificationUtils.getDataType(attribute.value) != DataType.STRING) {
            return false;
        }
        String name = attribute.name;
        String alias = AttributeKeys.nameMapping.get(name);
        String key = alias != null ? alias : name;
        return ((Set) sdkInstance.remoteConfig.dataConfig.blacklistedAttributes).contains(key);
    }

    /**
     * Replaces the uid with alias in both the stored identifiers and the unique id, and records
     * the same set with previousId as uid as the previous identifiers. Example: stored {uid=a,
     * email=x}, previousId a, alias b stores {uid=b, email=x} and previous {uid=a, email=x}.
     */
    public final void setAlias(Context context, String previousId, String alias) {
        SdkInstance sdkInstance = this.sdkInstance;
        try {
            Executors2.log(sdkInstance.logger, 0, null, null, new TripleValueLog(this, previousId, alias, 19), 7);
            CoreRepository repository = PushModuleProvider.getRepository(context, sdkInstance);
            // Batching runs before any write, while the old identifiers are still stored.
            ExecutorHolder.batchData(context, sdkInstance);
            Map map = repository.localRepository.getIdentifiers();
            // A missing set becomes an empty map, so an alias with no prior identifiers stores
            // just {uid=alias}.
            if (map == null) {
                map = MapsKt.emptyMap();
            }
            MapBuilder identityBuilder = new MapBuilder();
            identityBuilder.putAll(map);
            identityBuilder.put("uid", alias);
            MapBuilder identity = (MapBuilder) identityBuilder.build();
            Executors2.log(sdkInstance.logger, 0, null, null, new UserIdentityAliasLog(this, identity, 0), 7);
            repository.storeIdentifiers(identity);
            MapBuilder previousBuilder = new MapBuilder();
            previousBuilder.putAll(map);
            previousBuilder.put("uid", previousId);
            MapBuilder previousIdentity = (MapBuilder) previousBuilder.build();
            Executors2.log(sdkInstance.logger, 0, null, null, new UserIdentityAliasLog(this, previousIdentity, 1), 7);
            repository.storePreviousIdentifiers(previousIdentity);
            repository.storeUniqueId(alias);
            ExecutorHolder.syncData(context, sdkInstance, TriggerType.USER_IDENTIFIER_SET_OR_UPDATE, true);
        } catch (Throwable exception) {
            Executors2.log(sdkInstance.logger, 1, exception, null, new UserIdentityLog(this, 0), 4);
        }
    }

    /**
     * Wraps one attribute as a single-entry map, keyed by its mapped name with value.toString() as
     * the value, so 42 becomes "42"; with no try block here, a null value throws to the caller.
     */
    public final void trackUserAttribute(Context context, PushAttribute attribute, Function0 trackAttribute) {
        Executors2.log(this.sdkInstance.logger, 0, null, null, new UserLogMessage(this, 2, attribute), 7);
        String name = attribute.name;
        String alias = AttributeKeys.nameMapping.get(name);
        String key = alias != null ? alias : name;
        String value = attribute.value.toString();
        trackUserAttributes(context, MapsKt.mapOf(new Pair(key, value)), trackAttribute);
    }

    /**
     * Keeps only entries whose key and value are both non-blank, then takes one of four paths:
     * nothing valid, no stored set, some value differs, or all already stored. The callback runs
     * in each of these outcomes; exceptions, including ones from the callback, are logged and not
     * rethrown.
     */
    public final void trackUserAttributes(Context context, Map incomingIdentifiers, Function0 trackAttribute) {
        SdkInstance sdkInstance = this.sdkInstance;
        try {
            Executors2.log(sdkInstance.logger, 0, null, null, new UserIdentifierLog(this, incomingIdentifiers, 0), 7);
            CoreRepository repository = PushModuleProvider.getRepository(context, sdkInstance);
            Map storedIdentifiers = repository.localRepository.getIdentifiers();
            Executors2.log(sdkInstance.logger, 4, null, new ObjectLogLambda(1, storedIdentifiers), new UserIdentifierLog(this, storedIdentifiers, 1), 2);
            LinkedHashMap keyFiltered = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) incomingIdentifiers.entrySet()) {
                if (!StringsKt.isBlank((CharSequence) entry.getKey())) {
                    keyFiltered.put(entry.getKey(), entry.getValue());
                }
            }
            LinkedHashMap validIdentifiers = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) keyFiltered.entrySet()) {
                if (!StringsKt.isBlank((CharSequence) entry.getValue())) {
                    validIdentifiers.put(entry.getKey(), entry.getValue());
                }
            }
            // With nothing valid, storage is untouched but the callback still runs, so the
            // attribute is tracked even when no identifier changes.
            if (validIdentifiers.isEmpty()) {
                Executors2.log(sdkInstance.logger, 0, null, null, new UserIdentityLog(this, 3), 7);
                trackAttribute.invoke();
                return;
            }
            // No stored set yet: the valid identifiers are stored as they are, uid doubles as the
            // unique id, listeners get onIdentifiersSet and a sync follows.
            if (storedIdentifiers == null) {
                Executors2.log(sdkInstance.logger, 0, null, null, new UserIdentityLog(this, 4), 7);
                ExecutorHolder.batchData(context, sdkInstance);
                repository.storeIdentifiers(validIdentifiers);
                String uid = (String) validIdentifiers.get("uid");
                if (uid != null) {
                    repository.storeUniqueId(uid);
                }
                trackAttribute.invoke();
                IdentityNotifier.onIdentifiersSet(sdkInstance, validIdentifiers);
                ExecutorHolder.syncData(context, sdkInstance, TriggerType.USER_IDENTIFIER_SET_OR_UPDATE, true);
            } else {
                // Updates only when an incoming identifier differs from the stored one.
                checkChanged: {
                    if (!validIdentifiers.isEmpty()) {
                        Iterator iterator = validIdentifiers.entrySet().iterator();
                        Map.Entry entry;
                        // Scans for the first entry whose stored value differs;
                        // Intrinsics.areEqual compares against null for a key absent from the
                        // stored map, so a new key counts as a change. If every entry matches,
                        // control leaves the labelled block and falls through to the no-change
                        // path.
                        do {
                            if (!iterator.hasNext()) {
                                break checkChanged;
                            }
                            entry = (Map.Entry) iterator.next();
                        } while (Intrinsics.areEqual(storedIdentifiers.get(entry.getKey()), entry.getValue()));
                        if (!storedIdentifiers.equals(validIdentifiers)) {
                            Executors2.log(sdkInstance.logger, 0, null, null, new UserIdentityLog(this, 1), 7);
                            ExecutorHolder.batchData(context, sdkInstance);
                            repository.storePreviousIdentifiers(storedIdentifiers);
                            MapBuilder identityBuilder = new MapBuilder();
                            identityBuilder.putAll(storedIdentifiers);
                            // Incoming values win on key clashes, and stored keys absent from the
                            // input are kept. Example: stored {uid=a, email=x} plus incoming
                            // {uid=b} gives {uid=b, email=x}.
                            identityBuilder.putAll(validIdentifiers);
                            MapBuilder identity = (MapBuilder) identityBuilder.build();
                            Executors2.log(sdkInstance.logger, 4, null, new ObjectMessageLambda(3, identity), new UserIdentityAliasLog(this, identity, 2), 2);
                            Executors2.log(sdkInstance.logger, 0, null, null, new UserIdentityAliasLog(this, identity, 3), 7);
                            repository.storeIdentifiers(identity);
                            String uid = (String) validIdentifiers.get("uid");
                            if (uid != null) {
                                repository.storeUniqueId(uid);
                            }
                            // The callback runs after the merged set and unique id are written and
                            // before listeners hear of the change and a sync starts.
                            trackAttribute.invoke();
                            IdentityNotifier.onIdentifiersUpdated(sdkInstance, identity, storedIdentifiers);
                            ExecutorHolder.syncData(context, sdkInstance, TriggerType.USER_IDENTIFIER_SET_OR_UPDATE, true);
                        }
                        // Returning here skips the no-change path below, so the callback is not
                        // run a second time.
                        return;
                    }
                }
                // Reached only when every incoming identifier already matches its stored value;
                // nothing is written but the attribute is still tracked. Example: stored {uid=a}
                // with incoming {uid=a}.
                trackAttribute.invoke();
                Executors2.log(sdkInstance.logger, 0, null, null, new UserIdentityLog(this, 5), 7);
            }
        } catch (Throwable exception) {
            Executors2.log(sdkInstance.logger, 1, exception, null, new UserIdentityLog(this, 2), 4);
        }
    }
}
