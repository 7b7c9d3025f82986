/*
 * Gathers push-notification helpers and several unrelated interface implementations in one class.
 * Incoming data goes from onPushDataReceived into a Bundle, then to onPushReceived, which uses
 * resolveInstance to find the owning SdkInstance by app id. It then either calls the push
 * controller directly or queues a background task. For permission requests, requestPushPermission
 * launches PermissionActivity and calls updatePermissionRequestCount before tracking, so the
 * tracked event reads the updated per-instance counter. The companion holds stateless policies:
 * fallback and retry delays for load errors, app id resolution, opening notification settings, and
 * a main-thread check.
 */
package push.helper

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IInterface
import android.os.Looper
import android.os.Parcel
import android.provider.Settings
import api.RemoteOperation
import app.core.ops.PushModuleProvider
import app.core.ops.SdkInstanceRegistry
import app.tasks2.ChannelHelper
import app.tasks2.TaskRunnable
import kotlinx.serialization.json.JsonElement as AttributeValue
import attributes.TimeUtil
import campaign.model.AttributeFilter
import campaign.model.FilterCondition as AttributeOperator
import channels.ChannelFactory
import client.ServiceClient
import com.google.android.gms.internal.measurement.A3_2
import com.google.android.gms.internal.measurement.B3_2
import com.google.android.gms.internal.measurement.F3_2
import com.google.android.gms.internal.measurement.H3_2
import com.google.android.gms.internal.measurement.I3
import com.google.android.gms.internal.measurement.K3_2
import com.google.android.gms.internal.measurement.S2_2
import com.google.android.gms.internal.measurement.U2_2
import com.google.android.gms.internal.measurement.W1_2
import com.google.android.gms.internal.measurement.j4_2
import com.google.android.gms.internal.measurement.k4_2
import com.google.android.gms.internal.measurement.l4_2
import com.google.android.gms.internal.measurement.q3_2
import com.google.android.gms.internal.measurement.r3_2
import com.google.android.gms.internal.measurement.s3_2
import com.google.android.gms.internal.measurement.t1
import com.google.android.gms.internal.measurement.v1_2
import com.google.android.gms.internal.measurement.z3_2
import pushbase.PermissionActivity
import common.AttributeBuilder
import push.helper.PushHandler as PushComponents
import common.FlagRegistry
import common.ValueSource
import core.TaskJob
import core.utils.NotificationUtils
import crypto.EngineFactory
import errors.ErrorCategory
import evaluation.EvaluationLog
import campaign.filter.CampaignFilter
import executor.ExecutorWrapper
import fallback.FallbackResult
import core.utils.NotificationUtils as GeneralUtils
import general.LocalRepository
import http.BadResponseCodeException
import http.CleartextBlockedException
import http.SourceReadException
import inject.InstanceProvider
import loader.FallbackChoices
import loader.LoaderFailure
import loaderror.ConditionData
import logging.SdkLog as Logger
import logging.log
import media.Listener
import parser.SdpParseException
import com.google.android.datatransport.Priority as SendPriority
import scheduling.DelayConfig
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.Flag as JobFlag
import scheduling.ScheduleConfig
import model.SdkInstance
import sms.ParcelHelper
import sms.SmsApi
import sms.SmsCallback
import sms.SmsClientImpl
import sms.SmsServiceProxy
import source.SourceSession
import storage.KeyValueStore
import tasks.CompletionSource
import tasks.PendingResult
import tasks.ResultContinuation
import time.ClockSource
import core.utils.NotificationUtils as CoreUtils
import java.io.FileNotFoundException
import java.io.IOException
import java.security.Provider
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.Executors
import javax.crypto.KeyAgreement
import kotlin.math.min

// kind selects which of the merged implementations read() and get() run
class PushHelper(@JvmField val kind: Int) : RemoteOperation, InstanceProvider, ValueSource, Listener,
    CampaignFilter, SourceSession, ResultContinuation, EngineFactory {

    // the api is not used; this form always takes kind 1
    constructor(api: SmsApi) : this(1)

    public override fun onReset() {
    }

    /**
     * Always returns null; this class keeps no session identifier.
     */
    public override fun sessionId(): String? {
        return null
    }

    /**
     * Ignores every event; the name and time are dropped.
     */
    public override fun onEvent(name: String, time: Long) {
    }

    /**
     * Identity mapping: an input of 1500 comes back as 1500.
     */
    public override fun adjustTime(time: Long): Long {
        return time
    }

    /**
     * The provider is optional: null lets the platform pick a default provider, otherwise the
     * given provider object is used. Either way, an unsupported algorithm makes
     * KeyAgreement.getInstance throw NoSuchAlgorithmException.
     */
    override fun create(algorithm: String, provider: Provider?): Any {
        return if (provider == null) {
            KeyAgreement.getInstance(algorithm)
        } else {
            KeyAgreement.getInstance(algorithm, provider)
        }
    }

    /**
     * Most kinds touch FlagRegistry.flags and a holder object, then read one value and cast it to
     * the branch's type. Kinds 7 and 9 to 12 return Boolean, 13 to 17 return Long, 18 returns
     * Double, and 19 and 20 return a nullable String. Kind 8 and the fallback branch narrow a Long
     * to Int. Any kind not listed, including 5, takes the else branch, and a value of another type
     * fails its cast with ClassCastException.
     */
    public override fun read(): Any? {
        when (kind) {
            7 -> {
                FlagRegistry.flags
                j4_2.v.u.u as k4_2
                return l4_2.a.b() as Boolean
            }
            8 -> {
                FlagRegistry.flags
                S2_2.v.get()
                // toInt() keeps only the low 32 bits, so a Long above Int.MAX_VALUE wraps instead
                // of failing.
                return (U2_2.f0.b() as Long).toInt()
            }
            9 -> {
                z3_2.v.u.u as A3_2
                return B3_2.a.b() as Boolean
            }
            10 -> {
                FlagRegistry.flags
                I3.v.get()
                return K3_2.c.b() as Boolean
            }
            11 -> {
                q3_2.v.u.u as r3_2
                return s3_2.a.b() as Boolean
            }
            12 -> {
                FlagRegistry.flags
                I3.v.get()
                return K3_2.g.b() as Boolean
            }
            13 -> {
                FlagRegistry.flags
                S2_2.v.get()
                return U2_2.Q.b() as Long
            }
            14 -> {
                FlagRegistry.flags
                S2_2.v.get()
                return U2_2.P.b() as Long
            }
            15 -> {
                FlagRegistry.flags
                S2_2.v.get()
                return U2_2.C.b() as Long
            }
            16 -> {
                FlagRegistry.flags
                S2_2.v.get()
                return U2_2.q0.b() as Long
            }
            17 -> {
                FlagRegistry.flags
                S2_2.v.get()
                return U2_2.F.b() as Long
            }
            18 -> {
                FlagRegistry.flags
                F3_2.v.get()
                return H3_2.c.b() as Double
            }
            19 -> {
                FlagRegistry.flags
                S2_2.v.get()
                return U2_2.f.b() as String?
            }
            20 -> {
                FlagRegistry.flags
                S2_2.v.get()
                return U2_2.t0.b() as String?
            }
            else -> {
                FlagRegistry.flags
                S2_2.v.get()
                return (U2_2.u.b() as Long).toInt()
            }
        }
    }

    /**
     * Notification channels exist only from Android 8.0 (API 26), so older devices skip the body.
     * On newer ones the default channel is created only when missing, so a repeated call finds it
     * and does nothing. Any failure is logged and swallowed, so callers never see an exception.
     */
    fun addDefaultChannel(context: Context) {
        try {
            Logger.print { "addDefaultChannel() : " }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && !GeneralUtils.channelExists(context, "moe_default_channel")
            ) {
                val manager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                ChannelHelper.prepare()
                val channel = ChannelFactory.createDefault()
                ChannelFactory.configure(channel)
                manager.createNotificationChannel(channel)
            }
        } catch (t: Throwable) {
            Logger.print(1, t) { "addDefaultChannel() : " }
        }
    }

    /**
     * Kind 5 returns a wrapper around a fresh single-thread executor on every call. Every other
     * kind builds a new ScheduleConfig, so each caller gets a separate object.
     */
    override fun get(): Any {
        when (kind) {
            5 -> return ExecutorWrapper(0, Executors.newSingleThreadExecutor())
            else -> {
                val clock = ClockSource(25)
                val map = HashMap<SendPriority, DelayConfig>()
                val defaultPriority = SendPriority.DEFAULT
                val defaultFlags: Set<JobFlag>? = Collections.emptySet()
                if (defaultFlags == null) {
                    throw NullPointerException("Null flags")
                }
                // 86400000 ms is 24 hours; the default priority uses 30000 ms (30 s) as its first
                // value and no job flags.
                map[defaultPriority] = DelayConfig(30000L, 86400000L, defaultFlags)
                val highestPriority = SendPriority.HIGHEST
                val highestFlags: Set<JobFlag>? = Collections.emptySet()
                if (highestFlags == null) {
                    throw NullPointerException("Null flags")
                }
                // The highest priority starts from 1000 ms, one-thirtieth of the default, with the
                // same 24-hour second value.
                map[highestPriority] = DelayConfig(1000L, 86400000L, highestFlags)
                val veryLowPriority = SendPriority.VERY_LOW
                if ((Collections.emptySet<JobFlag>() as Set<JobFlag>?) == null) {
                    throw NullPointerException("Null flags")
                }
                // The very-low entry is the only one that carries a flag, DEVICE_IDLE, wrapped
                // read-only so the set cannot be changed afterwards.
                val idleFlags: Set<JobFlag>? =
                    Collections.unmodifiableSet(HashSet(Arrays.asList(JobFlag.DEVICE_IDLE)))
                if (idleFlags == null) {
                    throw NullPointerException("Null flags")
                }
                // Both values here equal 24 hours.
                map[veryLowPriority] = DelayConfig(86400000L, 86400000L, idleFlags)
                // every priority needs a delay configuration
                if (map.keys.size < SendPriority.values().size) {
                    // DEFAULT, HIGHEST and VERY_LOW are mapped, which covers the three values of
                    // the datatransport Priority enum. This only fires if a priority gains no
                    // entry.
                    throw IllegalStateException("Not all priorities have been configured")
                }
                HashMap<SendPriority, DelayConfig>()
                return ScheduleConfig(clock, map)
            }
        }
    }

    /**
     * Data type 7 allows six attempts; every other type, negatives included, allows three.
     */
    fun minimumRetryCount(dataType: Int): Int {
        return if (dataType == 7) 6 else 3
    }

    public override fun matches(campaignAttributeFilter: AttributeFilter, attributeValue: AttributeValue): Boolean {
        EvaluationLog.log { "matchesFilter() : AttributeValue: $attributeValue" }
        var matched = false
        val operator = campaignAttributeFilter.condition
        val caseSensitive = campaignAttributeFilter.caseSensitive
        // Comparison needs both the case flag and the expected value. If either is null, control
        // falls to the end, where only the EXISTS operator counts as a match.
        if (caseSensitive != null) {
            val expected = campaignAttributeFilter.value
            if (expected != null) {
                // The attribute is read as primitive text once and reused by every branch. Each
                // comparison passes both sides through applyCase with the same flag, so they are
                // normalised alike.
                val actual = TimeUtil.asPrimitive(attributeValue).content()
                // Ordinals 4, 7, 9 and 11 are list forms of 0, 6, 8 and 10: they return true at
                // the first array item that matches. Otherwise they leave matched false, so an
                // empty array never matches.
                when (operator.ordinal) {
                    0 -> {
                        val expectedValue = CoreUtils.applyCase(TimeUtil.asPrimitive(expected).content(), caseSensitive)
                        // Whole-value equality: actual "Pune" against expected "pune" matches only
                        // when applyCase maps both to the same text.
                        matched = CoreUtils.applyCase(actual, caseSensitive) == expectedValue
                    }
                    4 -> {
                        for (item in TimeUtil.asArray(expected).items) {
                            val expectedValue = CoreUtils.applyCase(TimeUtil.asPrimitive(item).content(), caseSensitive)
                            if (CoreUtils.applyCase(actual, caseSensitive) == expectedValue) {
                                return true
                            }
                        }
                    }
                    6 -> {
                        val expectedValue = CoreUtils.applyCase(TimeUtil.asPrimitive(expected).content(), caseSensitive)
                        // Substring test: "premium_user" contains "user", so it matches.
                        matched = CoreUtils.applyCase(actual, caseSensitive).contains(expectedValue)
                    }
                    7 -> {
                        for (item in TimeUtil.asArray(expected).items) {
                            val expectedValue = CoreUtils.applyCase(TimeUtil.asPrimitive(item).content(), caseSensitive)
                            if (CoreUtils.applyCase(actual, caseSensitive).contains(expectedValue)) {
                                return true
                            }
                        }
                    }
                    8 -> {
                        val expectedValue = CoreUtils.applyCase(TimeUtil.asPrimitive(expected).content(), caseSensitive)
                        // Prefix test: "premium_user" starts with "prem", so it matches.
                        matched = CoreUtils.applyCase(actual, caseSensitive).startsWith(expectedValue)
                    }
                    9 -> {
                        for (item in TimeUtil.asArray(expected).items) {
                            val expectedValue = CoreUtils.applyCase(TimeUtil.asPrimitive(item).content(), caseSensitive)
                            if (CoreUtils.applyCase(actual, caseSensitive).startsWith(expectedValue)) {
                                return true
                            }
                        }
                    }
                    10 -> {
                        val expectedValue = CoreUtils.applyCase(TimeUtil.asPrimitive(expected).content(), caseSensitive)
                        // ignoreCase is false, so any case folding comes only from applyCase.
                        matched = CoreUtils.applyCase(actual, caseSensitive).endsWith(expectedValue, false)
                    }
                    11 -> {
                        for (item in TimeUtil.asArray(expected).items) {
                            val expectedValue = CoreUtils.applyCase(TimeUtil.asPrimitive(item).content(), caseSensitive)
                            if (CoreUtils.applyCase(actual, caseSensitive).endsWith(expectedValue, false)) {
                                return true
                            }
                        }
                    }
                    18 -> {
                        // Only the actual value is checked; expected must still be non-null to
                        // reach here even though it is not read.
                        matched = CoreUtils.applyCase(actual, caseSensitive).isBlank()
                    }
                    else -> {
                        // Unlisted ordinals log and leave matched false, so the filter fails
                        // rather than throwing.
                        EvaluationLog.log { "matchesFilter() : This operator is not supported" }
                    }
                }
                return matched
            }
        }
        EvaluationLog.log { "matchesFilter() : Either key or value is missing" }
        // Reached only when the flag or value is missing; matched is still false here, so every
        // other operator fails.
        return if (operator == AttributeOperator.EXISTS) true else matched
    }

    /**
     * Finds the owning instance from the payload's app id. With none, it stores the application
     * context, logs, reports an error under the PUSH category and drops the payload.
     */
    fun onPushReceived(context: Context, pushPayload: Bundle) {
        v1_2.p(pushPayload)
        NotificationUtils.logBundle("PushBase_8.4.0_PushHelper", pushPayload)
        val sdkInstance = resolveInstance(pushPayload)
        if (sdkInstance == null) {
            t1.e = NotificationUtils.applicationContext(context)
            Logger.print(1) { "Push notification received but MoEngage SDK is not initialised" }
            CoreUtils.reportError(
                IllegalStateException("Push notification received but MoEngage SDK is not initialised"),
                ErrorCategory.PUSH
            )
            return
        }
        // Inline handling needs both a non-main thread and an enabled push config for this
        // instance. The else branch covers main-thread calls and disabled configs alike, using the
        // instance's task handler.
        if (Looper.myLooper() != Looper.getMainLooper() && PushModuleProvider.stateFor(sdkInstance).config.isEnabled) {
            PushComponents.controllerFor(sdkInstance).onMessageReceived(context, pushPayload)
        } else {
            // otherwise hand the payload to a background task
            val task = TaskJob("PUSH_BASE_PUSH_WORKER_TASK", false, TaskRunnable(
                sdkInstance, context, pushPayload, 20,
            ))
            sdkInstance.taskHandler.execute(task)
        }
    }

    /**
     * Every key and value is cast to String, so a map holding a number or nested object throws
     * ClassCastException. The catch logs it and the push is dropped.
     */
    fun onPushDataReceived(context: Context, map: Map<*, *>) {
        try {
            Logger.print(4, payload = { map }) { "onPushDataReceived() : " }
            val bundle = Bundle()
            for (entry in map.entries) {
                bundle.putString(entry.key as String?, entry.value as String?)
            }
            onPushReceived(context, bundle)
        } catch (t: Throwable) {
            Logger.print(1, t) { "onPushDataReceived() : " }
        }
    }

    /**
     * Below Android 13 (API 33) there is no runtime notification permission, so the call only
     * logs. From 13 on, it returns early when permission is already held; otherwise it launches
     * PermissionActivity with the payload copied in as string extras.
     */
    fun requestPushPermission(context: Context, trackEvent: Boolean, payload: Map<*, *>) {
        Logger.print { "requestPushPermission() : " }
        if (Build.VERSION.SDK_INT >= 33) {
            if (NotificationUtils.hasPermission(context)) {
                Logger.print { "requestPushPermission() : Permission already granted." }
                return
            }
            val intent = Intent(context, PermissionActivity::class.java)
            for (entry in payload.entries) {
                intent.putExtra(entry.key as String?, entry.value as String?)
            }
            if (context !is Activity) {
                // Starting an activity from a non-Activity context such as an Application requires
                // FLAG_ACTIVITY_NEW_TASK, otherwise the platform throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            // The counter is raised before tracking, so the request_count sent below includes this
            // attempt: a first request moves 0 to 1 and reports 1.
            updatePermissionRequestCount(context, 1)
            if (trackEvent) {
                try {
                    Logger.print { "requestPushPermission() : Tracking permission request attempt." }
                    // Sends one event per registered instance, each reading its own stored
                    // counter. The try wraps the whole loop, so a failure in one instance skips
                    // the remaining ones.
                    for (sdkInstance in SdkInstanceRegistry.getAllInstances().values) {
                        val repository: LocalRepository = PushComponents.repositoryFor(context, sdkInstance).localRepository
                        (repository.sdkInstance as SdkInstance).logger.log { "requestPushPermission() : " }
                        val requestCount = (repository.store as KeyValueStore).preferences
                            .getInt("notification_permission_request_count", 0)
                        val attributes = AttributeBuilder()
                        attributes.add(Build.VERSION.RELEASE, "os_version")
                        attributes.add("opt_in_pop_up", "action_type")
                        attributes.add(requestCount, "request_count")
                        CoreUtils.trackEvent(
                            context,
                            sdkInstance,
                            "MOE_NOTIFICATION_PERMISSION_REQUEST_ATTEMPTED",
                            attributes
                        )
                    }
                } catch (t: Throwable) {
                    Logger.print(1, t) { "requestPushPermission() : " }
                }
            }
        } else {
            Logger.print { "requestPushPermission() : Nothing to do, below Android 13." }
        }
    }

    /**
     * Adds count to the stored counter of every registered instance, starting from 0 when nothing
     * is stored; a stored 2 with count 1 becomes 3. Instances are updated one by one, so an
     * exception part-way leaves earlier ones updated and later ones unchanged.
     */
    fun updatePermissionRequestCount(context: Context, count: Int) {
        try {
            for (sdkInstance in SdkInstanceRegistry.getAllInstances().values) {
                sdkInstance.logger.log { "updatePermissionRequestCount() : count: $count" }
                val repository: LocalRepository = PushComponents.repositoryFor(context, sdkInstance).localRepository
                (repository.sdkInstance as SdkInstance).logger.log { "updatePermissionRequestCount() : " }
                val store = repository.store as KeyValueStore
                val current = store.preferences.getInt("notification_permission_request_count", 0)
                store.preferences.putInt(current + count, "notification_permission_request_count")
            }
        } catch (t: Throwable) {
            Logger.print(1, t) { "updatePermissionRequestCount() : " }
        }
    }

    /**
     * Expects o1 to be an SmsClientImpl and o2 a CompletionSource; other types fail the casts. It
     * writes the SMS retriever service's interface token and the binder of an SmsCallback tied to
     * the completion source into a Parcel. The Parcel is sent with transaction code 1, so the
     * answer reaches the caller through that callback.
     */
    override fun execute(o1: Any, o2: Any) {
        val client: ServiceClient = o1 as SmsClientImpl
        val completion = o2 as CompletionSource
        val service = client.service() as SmsServiceProxy
        val callback: IInterface = SmsCallback(1, completion)
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService")
        ParcelHelper.marker
        parcel.writeStrongBinder(callback.asBinder())
        service.transact(parcel, 1)
    }

    /**
     * Ignores its argument; the returned result never depends on o1.
     */
    public override fun proceed(o1: Any?): PendingResult {
        return W1_2.p(true)
    }

    companion object {
        @JvmField
        var instance: PushHelper? = null

        /**
         * Only a BadResponseCodeException with code 403, 404, 410, 416, 500 or 503 yields a
         * result. Other codes, other errors and a null exception return null, and a
         * non-IOException fails the first cast. Option 1 is preferred with 300000 ms (5 minutes);
         * otherwise option 2 gets 60000 ms (1 minute). With neither available, the result is null.
         */
        @JvmStatic
        fun calculateProgress(task: FallbackChoices, errorInfo: ConditionData): FallbackResult? {
            val error = errorInfo.exception as IOException?
            val throwable = error as? BadResponseCodeException
            if (throwable == null) {
                return null
            }
            val code = throwable.responseCode
            return when (code) {
                403, 404, 410, 416, 500, 503 -> {
                    if (task.isAvailable(1)) {
                        return FallbackResult(300000.toLong(), 1)
                    }
                    if (task.isAvailable(2)) {
                        return FallbackResult(60000.toLong(), 2)
                    }
                    null
                }
                else -> null
            }
        }

        /**
         * SdpParseException, FileNotFoundException, CleartextBlockedException and LoaderFailure
         * return the unset time at once. For other errors the cause chain is walked, and a
         * SourceReadException with reason 2008 anywhere in it also returns unset time. Reaching
         * the end of the chain gives a delay of 1000 ms per extra error, capped at 5000 ms:
         * errorCount 3 gives 2000 and errorCount 9 gives 5000.
         */
        @JvmStatic
        fun retryDelay(task: ConditionData): Long {
            var nextException: Throwable? = task.exception as IOException?
            if (nextException !is SdpParseException
                && nextException !is FileNotFoundException
                && nextException !is CleartextBlockedException
                && nextException !is LoaderFailure
            ) {
                SourceReadException.defaultReason
                while (true) {
                    if (nextException == null) {
                        // errorCount 1 gives 0 ms, an immediate retry; the cap is applied in Int
                        // before widening to Long.
                        return min((task.errorCount - 1) * 1000, 5000).toLong()
                    }
                    if (nextException is SourceReadException && nextException.reason == 2008) {
                        break
                    }
                    nextException = nextException.cause
                }
            }
            // unset time: the load is not retried
            return -9223372036854775807L
        }

        /**
         * A trailing "_DEBUG" is cut at its first occurrence, so "abc_DEBUG" and "abc_DEBUG_DEBUG"
         * both look up "abc". A missing app id returns null without touching the registry.
         */
        @JvmStatic
        fun resolveInstance(pushPayload: Bundle): SdkInstance? {
            val moeAppId = pushPayload.getString("moe_app_id", null)?.let {
                if (it.endsWith("_DEBUG", false)) it.substring(0, it.indexOf("_DEBUG")) else it
            }
            if (moeAppId == null) {
                return null
            }
            return SdkInstanceRegistry.getInstance(moeAppId)
        }

        /**
         * From Android 8.0 this opens the app's own notification settings page, passing the
         * package as an extra. Older releases get the app details screen, addressed by a package:
         * URI. Any failure, such as no activity handling the intent, is only logged.
         */
        @JvmStatic
        fun openNotificationSettings(helper: PushHelper, context: Context) {
            try {
                Logger.print(4) { "openNotificationSettings(): Opening App's notification settings" }
                val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                        putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                    }
                } else {
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", context.packageName, "")
                    }
                }
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            } catch (t: Throwable) {
                Logger.print(1, t) { "openNotificationSettings(): " }
            }
        }

        /**
         * A thread without a Looper gets null from myLooper, which never equals the main looper,
         * so such threads count as not main.
         */
        @JvmStatic
        fun isMainThread(): Boolean {
            return Looper.myLooper() == Looper.getMainLooper()
        }
    }
}
