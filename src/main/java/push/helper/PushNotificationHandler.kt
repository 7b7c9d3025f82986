/*
 * Turns an incoming push payload Bundle into either a posted system notification or an in-app
 * alert for one SdkInstance. showNotification is the entry point. Under a per-handler lock it runs
 * permission, filter, SDK-state, validity, duplicate and environment checks, then parses the
 * Bundle into a campaign. From there it either shows an alert, or clears the previous campaign's
 * notification, records the new campaign, builds the notification with buildNotification and posts
 * it. The order of posting, styling and delivery tracking depends on isHighPriorityChannel. The
 * "moe_re_notify" flag in the extras is read throughout, so that a notification shown again skips
 * once-only work such as storing ids, timestamps and delivery tracking.
 */
package push.helper

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.core.ops.PushNotificationHandler as CampaignHandler
import app.logging.LogParser
import app.messaging.MessagingUtils
import androidx.core.app.NotificationCompat.Action as NotificationAction
import app.notification.NotificationBuilder
import app.push.support.PushHelper as PushSupport
import errors.FailureMessage as Requirement
import app.tasks.NotificationRunnable
import push.template.TemplateBuilder as MethodChannelWrapper
import pushbase.activities.PushClickDialogTracker
import pushbase.activities.PushTracker
import pushbase.PushReceiver as MoEPushReceiver
import pushbase.PushWorker as MoEPushWorker
import pushbase.PushMessageListener
import core.images.ImageCache
import logging.log
import core.config.Style
import core.images.ImageLoader
import model.SdkInstance
import guards.Guards as PermissionUtils
import core.storage.DataAccessor
import core.utils.NotificationUtils
import org.json.JSONArray
import org.json.JSONObject
import push.cleaner.StaleCampaignCleaner
import push.content.NotificationContent
import push.filter.NotificationFilter
import push.marshal.PushMarshaller
import notification.NotificationPayload as PushCampaign
import pushparsing.PayloadProcessor as PushParser

/**
 * Bound to one SdkInstance, whose logger, task handler and repositories are used unless a method
 * reads an instance from a passed-in object.
 */
class PushNotificationHandler(val sdkInstance: SdkInstance) {

    /**
     * Monitor held for the whole of showNotification, so concurrent calls on the same handler run
     * one after another and the duplicate check cannot interleave with the later store of campaign
     * ids.
     */
    val lock = Any()

    /**
     * Supplies the request-state, payload-validity and duplicate checks in showNotification, and
     * receives notifyPayloadReceived after posting.
     */
    val campaignHandler: CampaignHandler = CampaignHandler(sdkInstance, 4)

    /**
     * Taken from the instance's PushHandler at construction; showNotification reads it again
     * before building, so a listener replaced later is picked up on the next payload.
     */
    var pushMessageListener: PushMessageListener =
        PushHandler.getInstance(sdkInstance).listener

    fun buildNotification(
        context: Context,
        campaign: PushCampaign,
        methodChannelWrapper: MethodChannelWrapper,
        clickTrackerIntent: Intent
    ): NotificationBuilder {
        sdkInstance.logger.log {
            "buildNotification() : Will Try to build notification"
        }

        val extras = campaign.extras
        // Re-notify state comes from the passed campaign's extras, while the rest of the build
        // reads the campaign, context and SdkInstance held by the wrapper.
        val isReNotify = extras.getBoolean("moe_re_notify", false)
        if (!isReNotify) {
            pushMessageListener.a_3.logger.log {
                "PushMessageListener : building notification"
            }
        }

        val pushCampaign =
            methodChannelWrapper.campaign as PushCampaign
        val wrapperContext = methodChannelWrapper.context as Context

        // A channel id that fails isChannelValid is overwritten on the campaign itself, so every
        // later reader of pushCampaign.channelId sees "moe_default_channel".
        if (!MessagingUtils.isChannelValid(wrapperContext, pushCampaign.channelId)) {
            pushCampaign.channelId = "moe_default_channel"
        }
        val notificationBuilder =
            NotificationBuilder(wrapperContext, pushCampaign.channelId)
        val content = methodChannelWrapper.contentBody as NotificationContent
        // Title and text are always set after trimText; subText is set only when non-blank, so a
        // blank value leaves the builder's subtext unset.
        notificationBuilder.contentTitle = NotificationBuilder.trimText(
            content.title
        )
        notificationBuilder.contentText = NotificationBuilder.trimText(
            content.text
        )
        if (!content.subText.isBlank()) {
            notificationBuilder.subText = NotificationBuilder.trimText(
                content.subText
            )
        }
        val wrapperSdkInstance = methodChannelWrapper.sdkInstance as SdkInstance
        val pushConfig =
            wrapperSdkInstance.initConfig.pushConfig
        val pushStyle: Style = pushConfig.style
        val smallIcon = pushStyle.smallIcon
        // -1 is the unset marker for the configured small icon, large icon and colour; with it the
        // builder keeps its own value.
        if (smallIcon != -1) {
            notificationBuilder.notification.icon = smallIcon
        }
        // A large icon is added only when the style enables it. A URL icon is fetched first and
        // cached in memory only for persistent campaigns. If that yields no bitmap, the configured
        // resource is decoded. Any throw is logged and the notification is built without a large
        // icon.
        if (pushStyle.isLargeIconDisplayEnabled) {
            try {
                val meta = pushCampaign.flags
                val largeIconUrl = meta.largeIconUrl
                var bitmap: Bitmap? = null
                if (!largeIconUrl.isBlank()) {
                    val cacheStrategy =
                        if (meta.isPersistent) CacheStrategy.MEMORY else CacheStrategy.NONE
                    val imageLoader = ImageLoader()
                    imageLoader.sdkInstance = wrapperSdkInstance
                    imageLoader.imageCache = ImageCache(wrapperSdkInstance)
                    bitmap = imageLoader.loadBitmap(largeIconUrl, cacheStrategy)
                }
                // Fall back to the configured large icon resource
                if (bitmap == null && pushConfig.style.largeIcon != -1) {
                    bitmap = BitmapFactory.decodeResource(
                        wrapperContext.resources, pushConfig.style.largeIcon, null
                    )
                }
                if (bitmap != null) {
                    notificationBuilder.setLargeIcon(bitmap)
                }
            } catch (t: Throwable) {
                wrapperSdkInstance.logger.log(1, t) {
                    "addLargeIcon() : Cannot add large icon"
                }
            }
        }
        val color = wrapperSdkInstance.initConfig.pushConfig.style.notificationColor
        if (color != -1) {
            // The configured value is a colour resource id, resolved through the wrapper context's
            // resources.
            notificationBuilder.color = wrapperContext.resources.getColor(color)
        }
        val actions = pushCampaign.actions
        if (actions.isNotEmpty()) {
            // One try surrounds the whole loop: a throw on any action stops the remaining ones but
            // keeps the buttons already added. Actions with null json are skipped.
            try {
                wrapperSdkInstance.logger.log {
                    "addActionsIfPresent() : Will try to add actions"
                }
                for (index in actions.indices) {
                    val notificationAction = actions[index]
                    val actionJson =
                        notificationAction.json
                            ?: continue
                    // An action named "remindLater" opens PushClickDialogTracker in a fresh task,
                    // cleared by NEW_TASK with CLEAR_TASK, carrying the whole payload. Every other
                    // action uses the intent returned by createActionIntent.
                    val isDismiss = "remindLater" == actionJson.getString("name")
                    val payload = pushCampaign.extras
                    var intent: Intent? = null
                    if (isDismiss) {
                        intent =
                            Intent(wrapperContext, PushClickDialogTracker::class.java)
                                .apply {
                                    flags = (Intent.FLAG_ACTIVITY_NEW_TASK or
                                            Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    putExtras(payload)
                                }
                    }
                    if (isDismiss.not()) {
                        intent =
                            MessagingUtils.createActionIntent(wrapperContext, payload)
                    }
                    // intent is set by exactly one of the two branches above; the !! relies on
                    // createActionIntent returning a value.
                    intent!!.putExtra("moe_action_id", notificationAction.id)
                    val jsonAction =
                        notificationAction.json
                    // The action's json is wrapped as a one-element array, e.g.
                    // {"actions":[{"name":"remindLater",...}]}, and passed as a string under
                    // "moe_action", alongside the action id under "moe_action_id".
                    val moeActions = JSONArray()
                    moeActions.put(jsonAction)
                    val json = JSONObject()
                    json.put("actions", moeActions)
                    intent.putExtra("moe_action", json.toString())
                    // Request codes here and below are System.nanoTime() modulo 1,000,000, so
                    // PendingIntents created moments apart are unlikely to share a code and
                    // overwrite each other's extras.
                    val actionPendingIntent = NotificationUtils.getActivityPendingIntent(
                        wrapperContext, (System.nanoTime() % 1000000).toInt(),
                        intent
                    )
                    // Icon 0 gives the button no icon resource; only title and intent are set.
                    val action = NotificationAction(
                        0, notificationAction.title,
                        actionPendingIntent
                    )
                    notificationBuilder.actions.add(action)
                }
            } catch (t: Throwable) {
                wrapperSdkInstance.logger.log(1, t) {
                    "addActionsIfPresent() : Cannot add action"
                }
            }
        }
        // The template style is applied here only for channels that are not high importance. For
        // high-importance channels, showNotification applies it after the state update and posts
        // once with it.
        if (!isHighPriorityChannel(context, campaign)) {
            sdkInstance.logger.log {
                "buildNotification(): Show for all other except hp on android 8"
            }
            methodChannelWrapper.applyStyle(notificationBuilder)
        }

        val notificationMeta = pushCampaign.flags
        // -1 means no auto-dismiss. The value is an epoch time in seconds. Below Android 8, an
        // RTC_WAKEUP alarm fires a broadcast to MoEPushReceiver at that moment. From Android 8,
        // timeoutAfter gets the remaining span: a target 60,000 ms after now gives a 60,000 ms
        // timeout.
        if (notificationMeta.autoDismissTime != -1L) {
            wrapperSdkInstance.logger.log {
                "buildNotification() : Auto dismiss time."
            }
            val triggerAtMillis = notificationMeta.autoDismissTime * 1000
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                val requestCode = (System.nanoTime() % 1000000).toInt()
                val intent = Intent(wrapperContext, MoEPushReceiver::class.java)
                intent.putExtra("gcm_campaign_id", pushCampaign.campaignId)
                intent.action = "MOE_ACTION_NOTIFICATION_AUTO_DISMISS"
                val pendingIntent = NotificationUtils.getBroadcastPendingIntent(
                    wrapperContext, requestCode, intent
                )
                val alarmManager =
                    wrapperContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                alarmManager.set(
                    AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent
                )
            } else {
                notificationBuilder.timeoutAfter = triggerAtMillis - System.currentTimeMillis()
            }
        }

        //register intent to listen cleared state of notification
        val clearedIntent =
            Intent(wrapperContext, MoEPushWorker::class.java)
        // The delete intent carries the full campaign extras to MoEPushWorker, so the service can
        // tell which campaign was swiped away. FLAG_IMMUTABLE is required for PendingIntents on
        // Android 12 and later; FLAG_UPDATE_CURRENT replaces the extras of a matching pending
        // intent.
        clearedIntent.putExtras(pushCampaign.extras)
        clearedIntent.action = "ACTION_NOTIFICATION_CLEARED"
        val clearPendingIntent = PendingIntent.getService(
            wrapperContext,
            501 or
                    (System.nanoTime() % 1000000).toInt(),
            clearedIntent, PendingIntent.FLAG_UPDATE_CURRENT or
                    PendingIntent.FLAG_IMMUTABLE
        )
        notificationBuilder.notification.deleteIntent = clearPendingIntent

        // A tap starts the click-tracker intent passed in, which showNotification builds with
        // createTrackerIntent.
        notificationBuilder.contentIntent =
            NotificationUtils.getActivityPendingIntent(
                wrapperContext, (System.nanoTime() % 1000000).toInt(),
                clickTrackerIntent
            )

        // The posted time is stored in the campaign extras only on first show. A re-notify reads
        // the stored value, so the notification keeps its original timestamp and is marked silent.
        // If no time was ever stored, getLong returns 0.
        if (!isReNotify) {
            extras.putLong("moe_notification_posted_time", System.currentTimeMillis())
        }
        notificationBuilder.notification.`when` = extras.getLong("moe_notification_posted_time")
        notificationBuilder.silent = isReNotify
        return notificationBuilder
    }

    fun createTrackerIntent(
        context: Context,
        campaign: PushCampaign
    ): Intent {
        sdkInstance.logger.log {
            "createTrackerIntent() : Will create click tracker intent"
        }
        val trackerActivityIntent =
            Intent(context, PushTracker::class.java)
        // Using the current time as the action makes each tracker intent differ under
        // Intent.filterEquals, so a PendingIntent built from it is not matched to an earlier one.
        // NEW_TASK is needed to start an activity from a non-activity context.
        trackerActivityIntent.action = "" + System.currentTimeMillis()
        trackerActivityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        trackerActivityIntent.putExtras(campaign.extras)
        return trackerActivityIntent
    }

    fun showNotification(context: Context, payload: Bundle) {
        synchronized(lock) {
            var logTag: String? = null
            try {
                sdkInstance.logger.log {
                    "showNotification() : Trying to process a push notification"
                }
                // The rejection checks below exit by throwing. The catch at the end only logs, so
                // a rejected payload shows nothing and the caller learns nothing.
                PermissionUtils.check(
                    Requirement("Push permission missing to display the notification"),
                    PermissionCheck(1, context)
                )

                // Lazily creates the shared NotificationFilter with double-checked locking on its
                // class, so concurrent first calls end up with one instance.
                val notificationFilter = NotificationFilter.instance
                    ?: synchronized(NotificationFilter::class.java) {
                        val instance = NotificationFilter.instance ?: NotificationFilter(0)
                        NotificationFilter.instance = instance
                        instance
                    }
                if (!notificationFilter.isValid(payload)) {
                    throw IllegalStateException("Not a MoEngage payload, will not process.")
                }

                // A false result from isRequestAllowed ends processing before the payload is
                // parsed.
                val pushCampaign = campaignHandler.isRequestAllowed(context)
                if (!pushCampaign) {
                    throw IllegalStateException("Cannot show notification in current SDK state.")
                }
                val parser = PushParser(sdkInstance, 1)
                val campaignMeta = parser.parsePayload(payload)
                // logTag keeps the large-icon URL so the finally block can drop that cached image
                // whether the rest succeeds or throws. A throw before this line leaves it null.
                logTag = campaignMeta.flags.largeIconUrl
                // Queued before the silent, validity, duplicate and environment checks, so it runs
                // even for payloads rejected below.
                sdkInstance.taskHandler.executeRunnable(
                    PushTaskRunnable(
                        this, context, campaignMeta
                    )
                )
                // A silent push runs LogParser and then throws only to leave the block; the catch
                // logs it like any failure.
                if ("gcm_silentNotification" == campaignMeta.type) {
                    LogParser(sdkInstance, 4).parse(context, true)
                    throw IllegalStateException("Cannot show campaign, silent push")
                }
                // Validity is checked before duplicates; an invalid payload never reaches
                // isDuplicateNotification.
                if (!campaignHandler.isValidPayload(campaignMeta)) {
                    throw IllegalStateException(
                        "Cannot show notification, either payload is invalid " +
                                "or not enough meta data to show campaign."
                    )
                } else if (campaignHandler.isDuplicateNotification(context, campaignMeta)) {
                    throw IllegalStateException("Campaign already shown, cannot show campaign again.")
                }
                // App ids ending with _DEBUG are only shown in the test environment
                val appId = payload.getString("moe_app_id", null)
                val isTestEnvironment = sdkInstance.instanceMeta.isTestEnvironment
                // Rejects a blank or missing app id and any mismatch between the "_DEBUG" suffix
                // and the test flag. For example, "X_DEBUG" with isTestEnvironment false throws,
                // and so does "X" with it true, while "X_DEBUG" with true and "X" with false both
                // pass.
                if (appId.isNullOrBlank() ||
                    (!appId.endsWith("_DEBUG") || !isTestEnvironment) &&
                    (appId.endsWith("_DEBUG") || isTestEnvironment)
                ) {
                    throw IllegalStateException("Campaign not suitable for currently set environment.")
                }
                pushMessageListener = PushHandler.getInstance(
                    sdkInstance
                ).listener
                sdkInstance.logger.log {
                    "showNotification() : Updating repository with notificationId and message id."
                }
                val extras = campaignMeta.extras
                val isReNotify = extras.getBoolean("moe_re_notify", false)
                // The main-thread NotificationRunnable is posted only on first show.
                if (!isReNotify) {
                    NotificationUtils.runOnMain(
                        NotificationRunnable(this, context, campaignMeta, 16)
                    )
                }
                pushMessageListener.a_3.logger.log {
                    "PushMessageListener : notification received"
                }
                // isRenotify is read from the raw payload, while isReNotify above came from the
                // parsed extras; the steps below use the payload's value. MOE_MSG_RECEIVED_TIME is
                // stamped only on first receipt.
                val isRenotify = payload.getBoolean("moe_re_notify", false)
                sdkInstance.logger.log {
                    "showNotification(): Renotify: $isRenotify"
                }
                if (!isRenotify) {
                    payload.putLong(
                        "MOE_MSG_RECEIVED_TIME",
                        System.currentTimeMillis()
                    )
                }
                // On first show, a showAsAlert campaign becomes an in-app alert instead of a
                // system notification. It is stored with isSilentPush true, so
                // PREF_LAST_SHOWN_CAMPAIGN_ID is not updated, and the method returns before
                // notifyDeliveryStatus.
                if (campaignMeta.flags.showAsAlert && !isRenotify) {
                    sdkInstance.logger.log {
                        "showNotification() : Will show in app "
                    }
                    sdkInstance.logger.log {
                        "showNotification() : Add Template data"
                    }
                    PushSupport.onNotificationReceived(
                        context,
                        sdkInstance,
                        campaignMeta.extras,
                        false
                    )
                    MessagingUtils.showAlert(context, sdkInstance, campaignMeta)
                    storeCampaignDetails(context, campaignMeta, true)
                    return
                }
                // Must run before storeCampaignDetails, which writes this campaign's id under
                // PREF_LAST_SHOWN_CAMPAIGN_ID.
                clearStaleCampaign(context, campaignMeta)
                // The same getChannel mapping is applied to the previous campaign id in
                // clearStaleCampaign before clearChannel, linking the value used to post here with
                // what is cleared later.
                val notificationChannel = MessagingUtils.getChannel(campaignMeta.campaignId)
                storeCampaignDetails(context, campaignMeta, false)
                val notificationClickTracker =
                    createTrackerIntent(context, campaignMeta)
                val methodChannelWrapper = MethodChannelWrapper(
                    context, sdkInstance, campaignMeta
                )
                // Decided once before building, because buildNotification and every posting step
                // below branch on the same answer.
                val isHighPriorityChannel =
                    isHighPriorityChannel(context, campaignMeta)
                val notificationBuilder = buildNotification(
                    context, campaignMeta, methodChannelWrapper, notificationClickTracker
                )
                pushMessageListener.a_3.logger.log {
                    "PushMessageListener : notification built"
                }
                val notification = notificationBuilder.build()
                pushMessageListener.a_3.logger.log {
                    "PushMessageListener : notification ready to be shown"
                }
                // The first post is skipped for high-importance channels and for a re-notify of a
                // persistent campaign; in those cases only the repost below can show anything.
                if (!(campaignMeta.flags.isPersistent && isRenotify) &&
                    !isHighPriorityChannel
                ) {
                    MessagingUtils.notify(
                        context, notification, notificationChannel
                    )
                }

                // silentLaunch receives the high-importance flag.
                updateNotificationState(context, campaignMeta, isHighPriorityChannel)

                // For normal channels, delivery is tracked right after the first post; for
                // high-importance ones, only after the single post at the end.
                if (!isHighPriorityChannel) {
                    notifyDeliveryStatus(context, payload)
                }

                campaignHandler.notifyPayloadReceived(campaignMeta.extras)

                if (isHighPriorityChannel) {
                    methodChannelWrapper.applyStyle(notificationBuilder)
                }

                // A non-blank dismissTag makes the builder take the tag, followed by a repost.
                // With no tag, normal channels are done, while high-importance channels continue
                // because they have not been posted yet.
                val dismissTag = campaignMeta.dismissTag
                if (dismissTag != null && !dismissTag.isBlank()) {
                    sdkInstance.logger.log {
                        "showNotification(): Need to dismiss the notification with tag"
                    }
                    methodChannelWrapper.applyTag(notificationBuilder)
                } else if (!isHighPriorityChannel) {
                    sdkInstance.logger.log {
                        "showNotification(): Nothing more to update"
                    }
                    return
                }
                if (!isHighPriorityChannel) {
                    sdkInstance.logger.log {
                        "showNotification(): Updating the posted notification"
                    }
                    // Reposting a notification that is already visible is made silent so the
                    // update does not alert the user again.
                    notificationBuilder.silent = true
                }
                MessagingUtils.notify(
                    context,
                    notificationBuilder.build(), notificationChannel
                )
                if (isHighPriorityChannel) {
                    notifyDeliveryStatus(context, payload)
                }
            } catch (error: Throwable) {
                sdkInstance.logger.log(1, error) { "showNotification(): " }
            } finally {
                // Runs after success, rejection or failure alike, so the large icon fetched for
                // this payload does not stay in the cache.
                if (logTag != null) {
                    val helper =
                        ImageCache(sdkInstance)
                    helper.dismiss(logTag)
                }
            }
        }
    }

    fun clearStaleCampaign(context: Context, pushCampaign: PushCampaign) {
        // Campaigns flagged skipStaleCleanup leave the previous notification untouched.
        if (pushCampaign.flags.skipStaleCleanup) {
            return
        }
        val handlerSdkInstance = campaignHandler.sdkInstance
        handlerSdkInstance.logger.log {
            "isNewNotification() : Comparing with the last shown campaign"
        }
        val isSameCampaign = PushHandler.repositoryFor(context, handlerSdkInstance)
            .localRepository.getLastShownCampaignId() == pushCampaign.campaignId
        handlerSdkInstance.logger.log {
            "isNewNotification() : ${!isSameCampaign}"
        }
        // Nothing is cleared when the incoming campaign id equals the last shown one, e.g. a
        // re-notify of the same campaign.
        if (!isSameCampaign) {
            sdkInstance.logger.log {
                "clearStaleCampaign() : Will clear the previous notification"
            }
            sdkInstance.logger.log {
                "clearStaleCampaign() : Removing the previous campaign"
            }
            val currentCampaign =
                PushHandler.repositoryFor(
                    context,
                    sdkInstance
                )
            val localRepository = currentCampaign.localRepository
            val oldChannel = MessagingUtils.getChannel(localRepository.getLastShownCampaignId())
            currentCampaign.sdkInstance.logger.log {
                "clearStaleCampaign(): Notification is already in system bar " +
                        "with channelId $oldChannel"
            }
            // A blank mapped value means there is no earlier notification to clear, so neither the
            // channel nor the stored payload is touched.
            if (!oldChannel.isBlank()) {
                MessagingUtils.clearChannel(context, oldChannel)
                val lastCampaignId = localRepository.getLastShownCampaignId()
                val repositorySdkInstance = localRepository.sdkInstance as SdkInstance
                repositorySdkInstance.logger.log {
                    "getCampaignPayload() : Fetching payload for $lastCampaignId"
                }
                var storedCampaign: PushCampaign? = null
                var cursor: Cursor? = null
                try {
                    // Reads the first row for the previous campaign. A null or empty cursor, or a
                    // read error, leaves storedCampaign null, and the cursor is closed in every
                    // case.
                    cursor = localRepository.getCampaignCursor(lastCampaignId)
                    if (cursor != null && cursor.moveToFirst()) {
                        storedCampaign =
                            (localRepository.marshaller as PushMarshaller).campaignFromCursor(cursor)
                    }
                } catch (t: Throwable) {
                    repositorySdkInstance.logger.log(1, t) {
                        "getCampaignPayload() : "
                    }
                } finally {
                    cursor?.close()
                }
                if (storedCampaign != null) {
                    // The previous campaign's stored extras go to StaleCampaignCleaner; with no
                    // stored row, only the channel clear above happens.
                    StaleCampaignCleaner.clear(
                        context, storedCampaign.extras, sdkInstance
                    )
                }
            }
        }
    }

    /*
    * Only applicable from android 8.0
    * */
    fun isHighPriorityChannel(
        context: Context,
        pushCampaign: PushCampaign
    ): Boolean {
        // Stays false when the style disables high priority, below Android 8, or when no channel
        // is registered under the id. Otherwise it is true only for IMPORTANCE_HIGH, so a channel
        // at IMPORTANCE_DEFAULT gives false.
        var isHighPriority = false
        if (sdkInstance.initConfig.pushConfig.style.isHighPriorityEnabled) {
            val channelId = pushCampaign.channelId
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel =
                    notificationManager.getNotificationChannel(channelId)
                if (channel != null) {
                    val channelImportance = channel.importance
                    isHighPriority =
                        channelImportance == NotificationManager.IMPORTANCE_HIGH
                }
            }
        }
        return isHighPriority
    }

    fun postNotificationAsync(context: Context, payload: Bundle) {
        // Returns at once; the payload is processed later, and concurrent posts are then
        // serialized by lock inside showNotification.
        sdkInstance.logger.log {
            "postNotificationAsync(): posting notification"
        }
        // showNotification catches and logs its own errors, so nothing propagates from this posted
        // task. It runs on the instance's task thread: it downloads the large icon and reads storage.
        sdkInstance.taskHandler.executeRunnable {
            showNotification(context, payload)
        }
    }

    fun notifyDeliveryStatus(context: Context, bundle: Bundle) {
        sdkInstance.logger.log {
            "notifyDeliveryStatus() : Will try to track the delivery"
        }
        // Only a first delivery is tracked; a re-notify posts nothing to the main thread.
        val isReNotify = bundle.getBoolean("moe_re_notify", false)
        if (!isReNotify) {
            NotificationUtils.runOnMain(
                NotificationRunnable(this, context, bundle, 17)
            )
        }
    }

    /**
     * If the listener's call on the bundle and activity returns false, PushFallback receives the
     * payload, with a null activity passed through as is. Any throw is logged and swallowed.
     */
    fun handlePushPayload(bundle: Bundle, context: FragmentActivity?) {
        try {
            sdkInstance.logger.log {
                "handlePushPayload() : Will try to handle push payload."
            }
            val shouldHandle = PushHandler.getInstance(sdkInstance).listener.b(bundle, context)
            if (shouldHandle) {
                sdkInstance.logger.log {
                    "handlePushPayload() : Push payload consumed by SDK."
                }
            } else {
                sdkInstance.logger.log {
                    "handlePushPayload() : Will not be handled by SDK. Invoking Callbacks."
                }
                PushFallback(
                    sdkInstance, 1
                ).handle(bundle, context)
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "handlePushPayload() :" }
        }
    }

    /**
     * On first show, queues a PushTaskRunnable and reports the extras to
     * PushSupport.onNotificationReceived with silentLaunch. A re-notify only logs.
     */
    fun updateNotificationState(
        context: Context,
        campaign: PushCampaign,
        silentLaunch: Boolean
    ) {
        sdkInstance.logger.log {
            "updateNotificationState() Campaign dismiss and template update"
        }
        val extras = campaign.extras
        val isReNotify = extras.getBoolean("moe_re_notify", false)
        if (!isReNotify) {
            sdkInstance.logger.log {
                "updateNotificationState(): Add Template data"
            }
            val callback =
                PushTaskRunnable(context, this, campaign)
            sdkInstance.taskHandler.executeRunnable(callback)
            PushSupport.onNotificationReceived(
                context, sdkInstance, extras, silentLaunch
            )
        }

        sdkInstance.logger.log {
            "updateNotificationState(): Handle campaign impressions"
        }
    }

    /**
     * On first show, inserts the campaign id with an absolute expiry into CAMPAIGNLIST, logging
     * rather than throwing on failure. Unless isSilentPush is true, the id is also saved as
     * PREF_LAST_SHOWN_CAMPAIGN_ID, even for a re-notify.
     */
    fun storeCampaignDetails(
        context: Context,
        campaign: PushCampaign,
        isSilentPush: Boolean
    ) {
        sdkInstance.logger.log {
            "storeCampaignDetails() : Will store campaign data"
        }
        val currentCampaignStored =
            PushHandler.repositoryFor(context, sdkInstance)
        val isReNotify = campaign.extras.getBoolean("moe_re_notify", false)
        val campaignId = campaign.campaignId
        if (!isReNotify) {
            val localRepository = currentCampaignStored.localRepository
            try {
                val dbAdapter = (localRepository.dataAccessor as DataAccessor).dbAdapter
                // Campaign ids are kept for 28 days
                val expiryTime = System.currentTimeMillis() + 2419200000L
                val values = ContentValues()
                values.put("campaign_id", campaignId)
                values.put("ttl", expiryTime)
                dbAdapter.database.insert("CAMPAIGNLIST", values)
            } catch (t: Throwable) {
                (localRepository.sdkInstance as SdkInstance).logger.log(1, t) {
                    "storeCampaignId() : "
                }
            }
        }
        if (!isSilentPush) {
            (currentCampaignStored.localRepository.dataAccessor as DataAccessor).preference
                .putString("PREF_LAST_SHOWN_CAMPAIGN_ID", campaignId)
        }
    }
}
