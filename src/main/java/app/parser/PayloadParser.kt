/*
 * Turns JSON messages that carry a nested "data" object into event, attribute, token, messaging,
 * tracking-state and campaign models, and loads stored remote configuration and syncs the stored
 * uid into user identities. Every parser except the service-payload one passes the whole message
 * to B1_2.h0 for its first constructor argument and reads the remaining fields from "data".
 * General, location and date-time attributes are collected into an AttributeBuilder, and a
 * non-interactive flag turns its persist off. The class also implements several factory, lookup
 * and reply interfaces with fixed results or UnsupportedOperationException. Its only instance
 * state is the immutable kind, which only get() reads.
 */
package app.parser

import outcome.Level
import outcome.Options
import outcome.OutcomeImpl
import outcome.OutcomeSource
import result.Outcome
import result.OutcomeProvider
import channel.Reply
import channel.ReplySink
import channel.Request

import core.action.ActionPayload
import events.TokenPayload
import common.AttributeBuilder
import common.Resolver
import common.ValueSupplier
import app.core.ops.PushModuleProvider
import crypto.EngineFactory
import events.AttributeType
import events.CampaignType
import events.CustomEvent
import events.InAppCampaignPayload
import events.TrackingType
import events.UserAttribute
import core.selfhandled.CampaignExtras as CampaignContext
import campaign.SelfHandled
import campaign.SelfHandledCampaign
import eventlog.EventLogs
import eventmessages.EventLogAction
import identity.IdentityLogMessage
import app.inapp.DeferredLog
import logging.SdkLog
import logging.log
import mapping.RemoteConfigParser
import app.messaging.AppMessagingHandler
import model.AccountRef
import model.GeoPoint
import push.ServiceType
import remoteconfig.RemoteConfig
import remoteconfig.RemoteConfigFactory
import remoteconfig.RemoteConfigLog
import rules.DisplayRules
import model.SdkInstance
import storage.ConfigStore
import utils.DateUtil
import utils.JsonUtil
import validation.Validation

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature

import com.google.android.gms.internal.measurement.A1_2
import com.google.android.gms.internal.measurement.B1_2
import com.google.android.gms.internal.measurement.F3_2
import com.google.android.gms.internal.measurement.H3_2
import com.google.android.gms.internal.measurement.I3
import com.google.android.gms.internal.measurement.K3_2
import com.google.android.gms.internal.measurement.R3_2
import com.google.android.gms.internal.measurement.S2_2
import com.google.android.gms.internal.measurement.S3_2
import com.google.android.gms.internal.measurement.T3_2
import com.google.android.gms.internal.measurement.U2_2
import com.google.android.gms.internal.measurement.V2_2
import com.google.android.gms.internal.measurement.W2_2
import com.google.android.gms.internal.measurement.X2_2
import com.google.android.gms.internal.measurement.X3_2
import com.google.android.gms.internal.measurement.Y3_2
import com.google.android.gms.internal.measurement.Z3_2
import com.google.android.gms.internal.measurement.a4_2
import com.google.android.gms.internal.measurement.c4_2

import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.LinkedHashMap

import org.json.JSONException
import org.json.JSONObject

/**
 * The kind passed at construction decides which value get() returns; the other methods behave the
 * same for every kind.
 */
open class PayloadParser(@JvmField val kind: Int) : OutcomeSource, Resolver, ValueSupplier, EngineFactory, OutcomeProvider, ReplySink {

    /**
     * Has no state to clear, so reset does nothing.
     */
    override fun reset() {}

    /**
     * Returns null for every pair of inputs, so callers of this Resolver never get a resolved
     * value.
     */
    override fun resolve(first: String?, second: String?): String? {
        return null
    }

    /**
     * Hands level and options, nulls included, straight to a new OutcomeImpl.
     */
    override fun create(level: Level?, options: Options?): Outcome {
        return OutcomeImpl(level, options)
    }

    /**
     * The default outcome uses Level.DEFAULT and no options.
     */
    override fun createDefault(): Outcome {
        return OutcomeImpl(Level.DEFAULT, null)
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(algorithm: String?, provider: Provider?): Any {
        // The provider overload is used only when a provider is given; an algorithm unknown to
        // that source throws NoSuchAlgorithmException.
        return if (provider == null) KeyFactory.getInstance(algorithm) else KeyFactory.getInstance(algorithm, provider)
    }

    // Returns the measurement flag value selected by kind.
    override fun get(): Any? {
        // Each branch first evaluates an expression whose result is discarded, then returns the
        // b() value of one entry. Kinds 7, 11, 12, 18, 19 and the fallback narrow a Long to Int,
        // 13 to 15 return the Long as is, 8, 9, 10, 16 and 17 return a Boolean and 20 a nullable
        // String. A kind outside 7 to 20, such as 0, takes the U2_2.t branch. The casts throw
        // ClassCastException if the stored value has another type.
        return when (kind) {
            7 -> {
                V2_2.v.u.u as W2_2
                (X2_2.a.b() as Long).toInt()
            }
            8 -> {
                a4_2.v.get()
                c4_2.h.b() as Boolean
            }
            9 -> {
                I3.v.get()
                K3_2.f.b() as Boolean
            }
            10 -> {
                R3_2.v.u.u as S3_2
                T3_2.a.b() as Boolean
            }
            11 -> {
                S2_2.v.get()
                (U2_2.i0.b() as Long).toInt()
            }
            12 -> {
                S2_2.v.get()
                (U2_2.n0.b() as Long).toInt()
            }
            13 -> {
                S2_2.v.get()
                U2_2.R.b() as Long
            }
            14 -> {
                S2_2.v.get()
                U2_2.O.b() as Long
            }
            15 -> {
                S2_2.v.get()
                U2_2.h.b() as Long
            }
            16 -> {
                X3_2.v.u.u as Y3_2
                Z3_2.a.b() as Boolean
            }
            17 -> {
                F3_2.v.get()
                H3_2.a.b() as Boolean
            }
            18 -> {
                S2_2.v.get()
                (U2_2.q.b() as Long).toInt()
            }
            19 -> {
                S2_2.v.get()
                (U2_2.v.b() as Long).toInt()
            }
            20 -> {
                S2_2.v.get()
                U2_2.j.b() as String?
            }
            else -> {
                S2_2.v.get()
                (U2_2.t.b() as Long).toInt()
            }
        }
    }

    /**
     * end, createReply and handle all throw UnsupportedOperationException, so this class must not
     * be used where those calls are reached.
     */
    override fun end() {
        throw UnsupportedOperationException()
    }

    override fun createReply(id: Int, type: Int): Reply {
        throw UnsupportedOperationException()
    }

    override fun handle(request: Request) {
        throw UnsupportedOperationException()
    }

    @Throws(JSONException::class)
    fun parseEvent(device: JSONObject): CustomEvent {
        // A missing "data" object or "eventName" key throws JSONException to the caller before any
        // attribute is read.
        val meta = B1_2.h0(device)
        val payload = device.getJSONObject("data")
        val eventName = payload.getString("eventName")
        // A blank name is rejected with IllegalStateException rather than JSONException.
        if (eventName == null || eventName.isBlank()) {
            throw IllegalStateException("Event name cannot be null or empty")
        }
        val eventAttributesJson = payload.optJSONObject("eventAttributes")
        val eventAttributes = AttributeBuilder()
        // Without a non-empty "eventAttributes" object the event is built with an empty
        // AttributeBuilder. Each of the three groups below has its own try, so a failure in one
        // group keeps the attributes added so far and the other groups still run.
        if(eventAttributesJson != null && eventAttributesJson.length() != 0) {
            val generalAttributes = eventAttributesJson.optJSONObject("generalAttributes")

            try {
                val keys: Iterator<String?>?
                if (generalAttributes != null && generalAttributes.length() != 0) {
                    keys = generalAttributes.keys()
                    while (keys.hasNext()) {
                        val generalAttributeName = keys.next()
                        if (generalAttributeName != null && !generalAttributeName.isBlank()) {
                            // The raw JSON value is passed on, so numbers, booleans, strings,
                            // nested objects and arrays all reach add unchanged.
                            val value = generalAttributes[generalAttributeName]
                            eventAttributes.add(value, generalAttributeName)
                        }
                    }
                } else {
                    // A missing or empty group is logged and skipped rather than treated as an
                    // error.
                    EventLogs.logger().log(message = EventLogAction(this, 2))
                }
            } catch (t: Throwable) {
                SdkLog.print(1, t, message = EventLogAction(this, 3))
            }

            val dateTimeAttributes = eventAttributesJson.optJSONObject("dateTimeAttributes")

            try {
                val keys: Iterator<String?>?
                if (dateTimeAttributes != null && dateTimeAttributes.length() != 0) {
                    keys = dateTimeAttributes.keys()

                    while (keys.hasNext()) {
                        val dateTimeAttributeName = keys.next()
                        if (dateTimeAttributeName != null && !dateTimeAttributeName.isBlank()) {
                            val dateTimeAttributeValue =
                                dateTimeAttributes.getString(dateTimeAttributeName)
                            if (dateTimeAttributeName.isBlank()) {
                                continue
                            }
                            // Date-time values bypass add and go straight into the attributes map
                            // as the result of DateUtil.parseDate, so a repeated name replaces the
                            // earlier value.
                            eventAttributes.attributes.put(
                                dateTimeAttributeName,
                                DateUtil.parseDate(dateTimeAttributeValue)
                            )
                        }
                    }
                } else {
                    EventLogs.logger().log(message = EventLogAction(this, 0))
                }
            } catch (t: Throwable) {
                SdkLog.print(1, t, message = EventLogAction(this, 1))
            }

            val locationAttributes = eventAttributesJson.optJSONObject("locationAttributes")
            try {
                val keys: Iterator<String>?
                if (locationAttributes != null && locationAttributes.length() != 0) {
                    keys = locationAttributes.keys()
                    while (keys.hasNext()) {
                        val locationAttributeName = keys.next()
                        if (!locationAttributeName.isBlank()) {
                            // Each location entry must be an object with numeric latitude and
                            // longitude; a missing or non-numeric field throws JSONException,
                            // which is caught below and ends the remaining location entries.
                            val locationAttributeValue =
                                locationAttributes.getJSONObject(locationAttributeName)
                            eventAttributes.add(
                                GeoPoint(
                                    locationAttributeValue.getDouble("latitude"),
                                    locationAttributeValue.getDouble("longitude")
                                ), locationAttributeName
                            )
                        }
                    }
                } else {
                    EventLogs.logger().log(message = EventLogAction(this, 4))
                }
            } catch (t: Throwable) {
                // Location failures go through the EventLogs logger, while the other two groups
                // report through SdkLog.print.
                EventLogs.logger().log(1, t, message = EventLogAction(this, 5))
            }

        }

        // An absent flag counts as false, and persist is only switched off, never on, so the
        // builder's own default applies otherwise.
        val isNonInteractive = payload.optBoolean("isNonInteractive", false)
        if (isNonInteractive) {
            eventAttributes.persist = false
        }

        return CustomEvent(meta, eventName, eventAttributes)
    }

    @Suppress("DEPRECATION")
    @Throws(PackageManager.NameNotFoundException::class)
    open fun getSignatures(packageManager: PackageManager, packageName: String): Array<out Signature>? {
        // GET_SIGNATURES is deprecated, hence the suppression; an unknown package throws
        // NameNotFoundException, and the method is open so subclasses can replace the lookup.
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }

    fun loadRemoteConfig(context: Context, sdkInstance: SdkInstance): RemoteConfig {
        // Starting from the default config means any failure below, such as unreadable storage or
        // malformed JSON, still returns a usable default after logging.
        var remoteConfig = RemoteConfigFactory.defaultConfig()
        try {
            sdkInstance.logger.log(message = RemoteConfigLog(this, 0))
            val configStore = ConfigStore(context, sdkInstance.instanceMeta.appId)
            // The stored entry wins; the preferences copy is the fallback.
            val data = configStore.database.getEntry("remote_configuration")?.value
                ?: configStore.preferences.getString("remote_configuration", null)
            // Both a null and an empty stored string fall back to the default config.
            if (!data.isNullOrEmpty()) {
                val remoteConfigJson = JSONObject(data)
                sdkInstance.logger.log(message = DeferredLog(this, 18, remoteConfigJson))
                // The JSON is first mapped by fromJson and that result converted by
                // toRemoteConfig; a parse error in either step is caught below.
                remoteConfig = RemoteConfigParser.toRemoteConfig(RemoteConfigParser.fromJson(remoteConfigJson))
            } else {
                remoteConfig = RemoteConfigFactory.defaultConfig()
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t, message = RemoteConfigLog(this, 1))
        }
        return remoteConfig
    }

    companion object {

        // Adds the stored unique id to the user identities when "uid" is a tracked identity.
        @JvmStatic
        fun syncUidIdentity(context: Context, sdkInstance: SdkInstance) {
            // From here on the handler's own sdkInstance is used for logging, config and
            // repository access, not the sdkInstance argument.
            val identityHandler = PushModuleProvider.getModule(sdkInstance).identityHandler
            val instance = identityHandler.sdkInstance
            try {
                instance.logger.log(message = IdentityLogMessage(9, identityHandler))
                // With no identifiers configured there is nothing to sync, so it returns after
                // logging.
                if (instance.initConfig.userIdentity.identifiers.isEmpty()) {
                    instance.logger.log(message = IdentityLogMessage(10, identityHandler))
                    return
                }
                if (!instance.initConfig.userIdentity.identifiers.contains("uid")) {
                    instance.logger.log(message = IdentityLogMessage(11, identityHandler))
                    return
                }
                val repository = PushModuleProvider.getRepository(context, instance)
                val localRepository = repository.localRepository
                val uid = localRepository.getUid()
                // A null or empty stored uid is only logged, never written into the identities.
                if (!uid.isNullOrEmpty()) {
                    val identities = localRepository.getIdentifiers() ?: emptyMap()
                    // An existing "uid" identity is kept even if it differs from the stored uid;
                    // only a missing one is added.
                    if (identities.containsKey("uid")) {
                        instance.logger.log(message = IdentityLogMessage(13, identityHandler))
                        return
                    }
                    // Writes a new map of the existing identities plus uid; for example {"a":"1"}
                    // with uid "u1" is stored as {"a":"1","uid":"u1"}.
                    repository.storeIdentifiers(buildMap {
                        putAll(identities)
                        put("uid", uid)
                    })
                    return
                }
                instance.logger.log(message = IdentityLogMessage(12, identityHandler))
            } catch (t: Throwable) {
                // Any failure, including repository errors, is logged and not rethrown, so callers
                // never see an exception from this sync.
                instance.logger.log(1, t, message = IdentityLogMessage(14, identityHandler))
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseAttribute(device: JSONObject): UserAttribute {
            val meta = B1_2.h0(device)
            val payload = device.getJSONObject("data")

            val name = payload.getString("attributeName")
            // The type string is upper-cased before valueOf, so "location" and "LOCATION" both
            // match; an unknown name throws IllegalArgumentException, which is not a
            // JSONException.
            val attributeType = AttributeType.valueOf(payload.getString("type").uppercase())

            return when (attributeType) {
                AttributeType.LOCATION -> {
                    // A location attribute needs a "locationAttribute" object with numeric
                    // latitude and longitude, or JSONException is thrown.
                    val location = payload.getJSONObject("locationAttribute")
                    val lat = location.getDouble("latitude")
                    val lon = location.getDouble("longitude")
                    val value = GeoPoint(lat, lon)
                    UserAttribute(meta, name, value, AttributeType.LOCATION)
                }
                AttributeType.DATE_TIME -> {
                    // The date-time value is kept as the raw string here, unlike parseEvent and
                    // buildAttributes, which run it through DateUtil.parseDate.
                    val value = payload.getString("attributeValue")
                    UserAttribute(meta, name, value, AttributeType.DATE_TIME)
                }
                AttributeType.GENERAL -> {
                    // A general value keeps whatever JSON type it has, and a missing
                    // "attributeValue" throws JSONException.
                    val value = payload["attributeValue"]
                    UserAttribute(meta, name, value, AttributeType.GENERAL)
                }
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun buildAttributes(generalAttributes: String?, locationAttributes: String?, dateTimeAttributes: String?, isNonInteractive: Boolean): AttributeBuilder {
            val attributes = AttributeBuilder()
            var jsonData: JSONObject?
            if (generalAttributes != null && !generalAttributes.isBlank() && Validation.isValidText(generalAttributes)) {
                jsonData = JSONObject(generalAttributes)
                val keys = jsonData.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    if (key != null && !key.isBlank()) {
                        val value = jsonData[key]
                        attributes.add(value, key)
                    }
                }
            }
            if (locationAttributes != null && !locationAttributes.isBlank() && Validation.isValidText(locationAttributes)) {
                jsonData = JSONObject(locationAttributes)
                val keys = jsonData.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    // Every value in the location JSON must be an object; any other type throws
                    // ClassCastException before the key is checked.
                    val locValue = jsonData[key] as JSONObject
                    if (key != null && !key.isBlank()) {
                        val latitude = locValue.getDouble("latitude")
                        val longitude = locValue.getDouble("longitude")
                        val geoPoint = GeoPoint(latitude, longitude)
                        attributes.add(geoPoint, key)
                    }
                }
            }
            if (dateTimeAttributes != null && !dateTimeAttributes.isBlank() && Validation.isValidText(dateTimeAttributes)) {
                jsonData = JSONObject(dateTimeAttributes)
                val keys = jsonData.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    if (key != null && !key.isBlank()) {
                        val value = jsonData.getString(key)
                        if (key.isBlank()) {
                            continue
                        }
                        // Later keys with the same name overwrite earlier date values in the map.
                        attributes.attributes[key] = DateUtil.parseDate(value)
                    }
                }
            }
            // The same non-interactive rule as in parseEvent applies: true turns persist off,
            // false leaves the builder's default.
            if (isNonInteractive) {
                attributes.persist = false
            }
            return attributes
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseTokenPayload(device: JSONObject): TokenPayload {
            val payload = device.getJSONObject("data")
            val meta = B1_2.h0(device)
            val token = payload.getString("token")
            // The service name is upper-cased before the ServiceType lookup, so case in the
            // message does not matter, but an unknown name throws IllegalArgumentException.
            val service = ServiceType.valueOf(payload.getString("service").uppercase())
            return TokenPayload(meta, token, service)
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseServicePayload(device: JSONObject): AppMessagingHandler {
            val payload = device.getJSONObject("data")
            val servicePayload = payload.getJSONObject("payload")
            // A LinkedHashMap keeps the keys in iteration order, and every value is read with
            // getString, so the payload object must hold only values getString accepts.
            val values = LinkedHashMap<String, String>()
            val keys = servicePayload.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                values[key] = servicePayload.getString(key)
            }
            // toMap copies the entries, so the handler receives a map separate from the mutable
            // one built here.
            val information = values.toMap()
            val serviceType = ServiceType.valueOf(payload.getString("service").uppercase())
            return AppMessagingHandler(information, serviceType)
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseTrackingState(device: JSONObject): A1_2 {
            val payload = device.getJSONObject("data")
            val meta = B1_2.h0(device)
            // The tracking type follows the same upper-case lookup, and "state" must be present or
            // JSONException is thrown.
            val type = TrackingType.valueOf(payload.getString("type").uppercase())
            val state = payload.getBoolean("state")
            return A1_2(meta, type, state)
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseCampaign(campaign: JSONObject): InAppCampaignPayload {
            val payload = campaign.getJSONObject("data")
            val meta = B1_2.h0(campaign)

            val type = CampaignType.valueOf(payload.getString("type").uppercase())
            val campaignId = payload.getString("campaignId")
            val name = payload.getString("campaignName")

            // The campaign context must contain "cid"; the full context object is kept both as
            // JSON and as a map built by JsonUtil.jsonToMap.
            val contextJson = payload.getJSONObject("campaignContext")
            val contextId = contextJson.getString("cid")
            val context = JsonUtil.jsonToMap(contextJson)
            val campaignContext = CampaignContext(contextId, contextJson, context)

            val campaignMeta = ActionPayload(campaignContext, campaignId, name)
            // The account reference reuses the account id from the metadata read from the whole
            // message.
            val accountId = AccountRef(meta.accountId, 0)
            val selfHandled = payload.getJSONObject("selfHandled")

            val payloadData = selfHandled.getString("payload")
            // The self-handled block must contain "payload", "dismissInterval" and "displayRules",
            // each read with a throwing getter.
            val dismissInterval = selfHandled.getLong("dismissInterval")

            val displayRulesJson = selfHandled.getJSONObject("displayRules")
            val screenName = displayRulesJson.getString("screenName")
            // The "contexts" array of the display rules becomes a set through
            // JsonUtil.jsonArrayToSet.
            val displayContexts = JsonUtil.jsonArrayToSet(displayRulesJson.getJSONArray("contexts"), false)
            val displayRules = DisplayRules(screenName, displayContexts)

            val selfHandledCampaign = SelfHandled(payloadData, dismissInterval, displayRules)
            val campaignData = SelfHandledCampaign(campaignMeta, accountId, selfHandledCampaign)
            // A missing or non-numeric "widgetId" gives -1 instead of failing the parse.
            val widgetId = payload.optInt("widgetId", -1)

            return InAppCampaignPayload(meta, type, campaignData, widgetId)
        }
    }
}
