/*
 * Runs one of three jobs, chosen by variation. Variation 0 builds attributes with the flag set to
 * true. Variation 1 fetches the campaign for a draft id and shows it as a test in-app. Any other
 * value builds attributes with the flag set to false. InAppShowLambda queues variation 0 as a
 * background task after a campaign is shown.
 */
package inapp

import android.content.Context
import profile.ProfileStore
import logging.log
import helpers.AttributeBuilder
import helpers.TestInAppHelper
import logmessages.TestInAppLogMessage
import core.payload.InAppPayloadBase
import sdk.ResultFailure
import sdk.ResultSuccess
import model.SdkInstance
import core.utils.NotificationUtils
import views.CampaignStateHandler

/**
 * In variation 1 the campaignId is used as the draft id.
 */
class InAppDispatchRunnable(
    val context: Context,
    val instance: SdkInstance,
    val campaignId: String,
    val variation: Int
) : Runnable {
    override fun run() {
        when (variation) {
            0 -> {
                AttributeBuilder(
                    context, instance, campaignId,
                    true
                ).build()
            }

            1 -> {
                // Fetches the campaign for the given draft id and shows it as a test in-app.
                val helper = TestInAppHelper(context, campaignId, instance)
                try {
                    // The storage manager is taken before the enabled check, so a failure here is
                    // caught and logged by the catch below.
                    val repository = InstanceRegistry.getStorageManager(context, instance)
                    instance.logger.log(message = TestInAppLogMessage(8, helper))
                    // When in-app is disabled, the method returns quietly with no further log.
                    if (InAppUtils.isInAppEnabled(context, instance)) {
                        if (campaignId.isBlank()) {
                            instance.logger.log(message = TestInAppLogMessage(9, helper))
                        } else {
                            // Campaign state is updated before the fetch, so it is updated even if
                            // the fetch then fails.
                            CampaignStateHandler(context, instance).updateCampaigns(listOf(campaignId))
                            val result = repository.fetchTestCampaign(
                                campaignId,
                                NotificationUtils.getDeviceType(context),
                                ProfileStore.fromContext(context, instance)
                            )
                            // A null result means the fetch gave no outcome at all. A
                            // ResultFailure carries its own message text.
                            if (result == null) {
                                TestInAppHelper.showErrorMessage(
                                    "Something went wrong. Could not show in-app.\n Try again or Contact MoEngage Support. Draft-id: $campaignId"
                                )
                            } else {
                                if (result is ResultFailure) {
                                    // The failure data is cast to String. Any other type throws,
                                    // and the catch below handles it.
                                    TestInAppHelper.showErrorMessage((result.data as String) + " Draft-Id: " + campaignId)
                                } else if (result is ResultSuccess) {
                                    helper.showTestInApp(result.data as InAppPayloadBase)
                                }
                                // Logged after either a failure or a success, and also for a
                                // result of any other type, which shows nothing.
                                instance.logger.log(message = TestInAppLogMessage(10, helper))
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // Catches every Throwable, Errors included, and does not rethrow, so the task
                    // never ends with an exception.
                    instance.logger.log(1, e, message = TestInAppLogMessage(11, helper))
                }
            }

            else -> {
                // Every variation other than 0 and 1 lands here.
                AttributeBuilder(
                    context, instance, campaignId,
                    false
                ).build()
            }
        }
    }
}
