/*
 * Gathers static helpers that the in-app display flow calls before and after showing a campaign.
 * Eligibility checks combine the stored module flag, remote configuration, session tags, the
 * current activity name and the device orientation code, and several log their outcome through
 * Executors2 or ErrorReporter suppliers. Image helpers test for Glide on the class path and hand
 * loading to posted lambdas, with loadImageInternal building the actual Glide request.
 * Self-handled helpers turn payloads into CampaignResult objects for client callbacks, while
 * dismissCampaign and removeCampaign clear the visibility bookkeeping kept in InAppManager and the
 * per-instance session state.
 */
package inapp;

import core.action.ActionPayload;
import common.AttributeBuilder;
import core.callback.ShowCallback;
import core.campaign.Campaign;
import core.config.CampaignConfigMeta;
import core.config.InAppConfigMeta;
import core.config.NudgeConfigMeta;
import reporting.ErrorReporter;
import logger.Executors2;
import core.listener.SelfHandledCallback;
import core.user.UserLogMessage;
import core.model.CampaignType;
import core.model.Orientation;
import core.model.ValidationResult;
import inapp.nudge.NudgePosition;
import core.payload.CampaignList;
import core.payload.ImageConfig;
import core.payload.InAppPayload;
import core.payload.InAppPayloadBase;
import inapp.model.InAppViewConfig;
import core.payload.SelfHandledPayload;
import model.SdkInstance;
import core.model.ViewSize;
import core.selfhandled.CampaignEvent;
import core.selfhandled.CampaignExtras;
import core.selfhandled.CampaignResult;
import core.storage.SdkStorage;
import core.sync.InstanceLog;
import core.threading.ThreadUtils;
import core.tracking.Tracker;
import core.user.UserInfo;
import core.utils.FilterEvaluator;
import core.utils.NotificationUtils;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import app.exception.MissingLibraryException;
import kotlin.jvm.functions.Function0;
import app.image.ImageTransformation;
import app.inapp.LogMessageSupplier;
import app.inapp3.InAppCacheState;
import runtime.IntrinsicsKt;
import nudges.NudgeLog;
import kotlin.text.StringsKt;
import push.helper.HelperLogMessage;
import push.helper.InAppLogger;
import push.optin.PushOptInLogger;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.BaseRequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Declared abstract and holding only static members, so it is used through its static methods
 * rather than through instances.
 */
public abstract class InAppUtils {
    /**
     * Typed as Object but holding a Map from Integer orientation codes to Orientation;
     * isOrientationSupported casts it back before each lookup.
     */
    public static final Object orientationMap;
    /**
     * Fully qualified class names appended to NotificationUtils.requiredClasses when
     * isGlideAvailable tests the class path.
     */
    public static final String[] glideTransformClasses;

    static {
        // Maps Configuration.orientation values to the campaign orientations.
        Orientation orientation = Orientation.PORTRAIT;
        Orientation orientation2 = Orientation.LANDSCAPE;
        // Only codes 1 and 2 are keys, so any other orientation code looks up to null.
        orientationMap = MapsKt.mapOf(
                new Pair(1, orientation),
                new Pair(2, orientation2)
        );
        glideTransformClasses = new String[]{
                "com.bumptech.glide.load.MultiTransformation",
                "com.bumptech.glide.load.resource.bitmap.RoundedCorners"
        };
    }

    /**
     * AttributeBuilder.add takes the value first and the key second. The id and name are added
     * under fixed keys before the extras, so an extras key equal to campaign_id or campaign_name
     * reaches the builder after the fixed value; null extras adds only those two.
     */
    public static void addCampaignProperties(AttributeBuilder attributeBuilder, String campaignId, String campaignName, CampaignExtras extras) {
        IntrinsicsKt.checkNotNullParameter(campaignId, "campaignId");
        IntrinsicsKt.checkNotNullParameter(campaignName, "campaignName");
        attributeBuilder.add(campaignId, "campaign_id");
        attributeBuilder.add(campaignName, "campaign_name");
        if (extras != null) {
            Iterator iterator = extras.attributes.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String str = (String) entry.getKey();
                attributeBuilder.add(entry.getValue(), str);
            }
        }
    }

    /** Whether the SDK is on and its in-app module may run: isInAppAllowed, whose stored check holds the SDK's state. */
    public static boolean isSdkEnabled(Context context, SdkInstance sdkInstance) {
        return isInAppAllowed(context, sdkInstance);
    }

    public static boolean isInAppAllowed(Context context, SdkInstance instance) {
        IntrinsicsKt.checkNotNullParameter(context, "context");
        IntrinsicsKt.checkNotNullParameter(instance, "sdkInstance");
        // Both conditions must hold; the && short-circuits, so the remote config is not read when
        // the stored flag is off. The combined result is logged before it is returned.
        boolean shouldInitInAppModule = isInAppEnabled(context, instance) && InstanceRegistry.getSyncManager(instance).remoteConfig.isEnabled();
        Executors2.log(instance.logger, 0, (Throwable) null, (Object) null, (Function0) new PushOptInLogger(9, shouldInitInAppModule), 7);
        return shouldInitInAppModule;
    }

    public static boolean isOrientationSupported(int orientation, Set supportedOrientations) {
        IntrinsicsKt.checkNotNullParameter(supportedOrientations, "supportedOrientations");
        // Translates the configuration code through orientationMap and tests membership. Example:
        // code 2 becomes LANDSCAPE, so a set of {PORTRAIT} yields false; an unmapped code such as
        // 0 becomes null and matches only if the set holds null.
        return CollectionsKt.contains(supportedOrientations, ((Map) orientationMap).get(Integer.valueOf(orientation)));
    }

    public static int getCampaignCode(InAppPayloadBase campaignPayload) {
        IntrinsicsKt.checkNotNullParameter(campaignPayload, "campaignPayload");
        // Stays -1 when computing the code throws, for example if a NATIVE payload is not an
        // InAppPayload or has no viewConfig; the failure is logged, not rethrown.
        int priority = -1;
        try {
            // Native campaigns get their view priority offset by 20000, so priority 5 gives 20005;
            // every other campaign type gets the fixed 20001.
            priority = campaignPayload.campaignType == CampaignType.NATIVE
                    ? ((InAppPayload) campaignPayload).viewConfig.priority + 20000
                    : 20001;
        } catch (Throwable t) {
            Executors2.companion.getClass();
            ErrorReporter.log(0, null, null, new CampaignShowLog(campaignPayload, 1), 7);
        }
        return priority;
    }

    public static int getOrientation(Context context) {
        IntrinsicsKt.checkNotNullParameter(context, "context");
        // Returns the raw Configuration.orientation code, which is the key format orientationMap
        // expects.
        return context.getResources().getConfiguration().orientation;
    }

    public static UserInfo getUserInfo(SdkInstance sdkInstance) {
        IntrinsicsKt.checkNotNullParameter(sdkInstance, "sdkInstance");
        String name = InAppManager.getCurrentActivityName();
        // A missing current activity becomes the empty string so UserInfo always receives a
        // non-null name.
        if (name == null) name = "";
        Set tags = InstanceRegistry.getSessionState(sdkInstance).globalState;
        return new UserInfo(name, tags);
    }

    public static ViewSize measureView(View view) {
        IntrinsicsKt.checkNotNullParameter(view, "view");
        // Measuring with UNSPECIFIED in both directions gives the view's unconstrained natural
        // size from this pass, not the size a parent layout may later assign.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return new ViewSize(view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    public static InAppViewConfig getDisplayInfo(Context context) {
        IntrinsicsKt.checkNotNullParameter(context, "context");
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        ViewSize screenSize = new ViewSize(displayMetrics.widthPixels, displayMetrics.heightPixels);
        // getIdentifier returns 0 when the platform dimen is absent, so each bar height falls back
        // to 0 instead of failing the lookup.
        int statusBarId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = statusBarId > 0 ? context.getResources().getDimensionPixelSize(statusBarId) : 0;
        int navBarId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        int navBarHeight = navBarId > 0 ? context.getResources().getDimensionPixelSize(navBarId) : 0;
        return new InAppViewConfig(screenSize, statusBarHeight, navBarHeight);
    }

    // Checks that Glide and the transformation classes used for images can be loaded.
    public static boolean isGlideAvailable() {
        try {
            // Copies the shared list into a mutable ArrayList before appending, since
            // Arrays.asList gives a fixed-size list that would reject addAll.
            ArrayList classesToCheck = new ArrayList(Arrays.asList(NotificationUtils.requiredClasses));
            classesToCheck.addAll(Arrays.asList(glideTransformClasses));
            String[] paths = (String[]) classesToCheck.toArray(new String[0]);
            // A false result is reported through Tracker with a MissingLibraryException before it
            // is returned, so callers only see the boolean.
            boolean available = new FilterEvaluator(0).loadClassPaths(paths);
            if (!available) {
                Tracker.trackError(
                        new MissingLibraryException("Glide Library is required for using InApp with image"),
                        new PushOptInLogger(10, available)
                );
            }
            return available;
        } catch (Throwable t) {
            Executors2.companion.getClass();
            ErrorReporter.log(1, null, null, InAppRepository.GLIDE_CHECK_FAILED, 6);
            return false;
        }
    }

    public static boolean canShowCampaign(Context context, SdkInstance sdkInstance, Campaign campaign, InAppPayloadBase campaignPayload) {
        IntrinsicsKt.checkNotNullParameter(context, "context");
        IntrinsicsKt.checkNotNullParameter(sdkInstance, "sdkInstance");
        IntrinsicsKt.checkNotNullParameter(campaign, "campaign");
        InAppLogger validator = new InAppLogger(sdkInstance, 2);
        Set tags = InstanceRegistry.getSessionState(sdkInstance).globalState;
        String activityName = InAppManager.getCurrentActivityName();
        if (activityName == null) activityName = "";
        CampaignList campaigns = InstanceRegistry.getStorageManager(context, sdkInstance).storage.getCampaignList();
        // Validation sees the session tags, the current activity name (empty when none), the
        // stored campaign list, the orientation code and whether notifications are enabled.
        ValidationResult result = validator.validate(campaign, tags, activityName, campaigns,
                getOrientation(context), NotificationUtils.areNotificationsEnabled(context), context);
        if (result == ValidationResult.SUCCESS) {
            return true;
        }
        // On any result other than SUCCESS the reason is logged and forwarded to the core manager
        // together with campaignPayload, which is not null-checked here.
        Executors2.log(sdkInstance.logger, 3, (Throwable) null, (Object) null, (Function0) InAppRepository.CAMPAIGN_VALIDATION_FAILED, 6);
        InstanceRegistry.getCoreManager(sdkInstance).handleValidationResult(campaignPayload, result);
        return false;
    }

    public static boolean isContextValid(SdkInstance sdkInstance, Set currentTags, Set targetTags) {
        IntrinsicsKt.checkNotNullParameter(sdkInstance, "sdkInstance");
        IntrinsicsKt.checkNotNullParameter(currentTags, "currentContexts");
        try {
            Executors2.log(sdkInstance.logger, 0, (Throwable) null, (Object) null, (Function0) new UserLogMessage(currentTags, 22, targetTags), 7);
            // A campaign without target contexts applies everywhere, so null or empty targets
            // pass.
            if (targetTags == null || targetTags.isEmpty()) {
                Executors2.log(sdkInstance.logger, 0, (Throwable) null, (Object) null, (Function0) InAppRepository.NO_CAMPAIGN_CONTEXTS, 7);
                return true;
            }
            // One shared tag is enough to pass. Example: current {home, cart} with target {cart,
            // promo} passes; with target {promo} alone it fails.
            if (Collections.disjoint(currentTags, targetTags)) {
                Executors2.log(sdkInstance.logger, 0, (Throwable) null, (Object) null, (Function0) InAppRepository.CONTEXTS_NOT_MATCHED, 7);
                return false;
            }
            Executors2.log(sdkInstance.logger, 0, (Throwable) null, (Object) null, (Function0) InAppRepository.CONTEXTS_MATCHED, 7);
            return true;
        } catch (Throwable t) {
            Executors2.log(sdkInstance.logger, 1, t, (Object) null, (Function0) InAppRepository.CONTEXT_CHECK_FAILED, 4);
            return false;
        }
    }

    public static boolean hasDismissTimeout(Campaign campaign) {
        IntrinsicsKt.checkNotNullParameter(campaign, "campaign");
        // Only the exact value -1 means no dismiss timeout; 0 or any other negative value counts
        // as having one.
        return campaign.meta.config.timeout != -1;
    }

    public static boolean isInAppEnabled(Context context, SdkInstance sdkInstance) {
        IntrinsicsKt.checkNotNullParameter(context, "context");
        IntrinsicsKt.checkNotNullParameter(sdkInstance, "sdkInstance");
        // Reads the module's stored enabled flag; when it is off the state is reported through
        // ErrorReporter and false is returned.
        if (!InstanceRegistry.getStorageManager(context, sdkInstance).isEnabled()) {
            Executors2.companion.getClass();
            ErrorReporter.log(0, null, null, InAppRepository.INAPP_MODULE_DISABLED, 7);
            return false;
        }
        return true;
    }

    public static boolean isValidText(String text) {
        // areEqual is null-safe, so the literal comparisons can run before the null test without
        // throwing; isBlank then rejects empty and whitespace-only text.
        return !IntrinsicsKt.areEqual(text, "undefined")
                && !IntrinsicsKt.areEqual(text, "null")
                && text != null
                && !StringsKt.isBlank(text);
    }

    public static boolean isDefinedString(String text) {
        // Only the two literal words are rejected; null, empty and blank strings all return true.
        return !IntrinsicsKt.areEqual(text, "undefined") && !IntrinsicsKt.areEqual(text, "null");
    }

    public static void showGif(SdkInstance sdkInstance, Context context, ImageView imageView, File file, ImageConfig imageConfig, float cornerRadius) {
        IntrinsicsKt.checkNotNullParameter(sdkInstance, "sdkInstance");
        IntrinsicsKt.checkNotNullParameter(imageView, "imageView");
        IntrinsicsKt.checkNotNullParameter(file, "gifFile");
        // Rendering happens in a GifLoadLambda passed to NotificationUtils.runOnUiThread, not in
        // this call.
        NotificationUtils.runOnUiThread(new GifLoadLambda(sdkInstance, context, imageView, file, imageConfig, cornerRadius));
    }

    public static void loadImage2(float cornerRadius, ImageConfig imageConfig, Context context, ImageView imageView, Object src, SdkInstance sdkInstance, boolean isGif) {
        IntrinsicsKt.checkNotNullParameter(sdkInstance, "sdkInstance");
        IntrinsicsKt.checkNotNullParameter(imageView, "imageView");
        IntrinsicsKt.checkNotNullParameter(src, "src");
        // Logs the image config, then posts an ImageLoadLambda carrying every argument on
        // ThreadUtils.handler, so loading happens in that runnable rather than here.
        Executors2.log(sdkInstance.logger, 0, (Throwable) null, (Object) null, (Function0) new HelperLogMessage(12, imageConfig), 7);
        ThreadUtils.handler.post(new ImageLoadLambda(cornerRadius, imageConfig, context, imageView, src, sdkInstance, isGif));
    }

    public static void loadImageInternal(Context context, Object imageSrc, SdkInstance sdkInstance, boolean isGif, float cornerRadius, ImageView imageView) {
        IntrinsicsKt.checkNotNullParameter(imageSrc, "$src");
        IntrinsicsKt.checkNotNullParameter(sdkInstance, "$sdkInstance");
        IntrinsicsKt.checkNotNullParameter(imageView, "$imageView");
        try {
            RequestManager manager = Glide.with(context);
            IntrinsicsKt.checkNotNullExpressionValue(manager, "with(...)");
            RequestBuilder requestBuilder;
            // A Bitmap source takes precedence over isGif, so a Bitmap is loaded as a bitmap even
            // when isGif is true.
            if (imageSrc instanceof Bitmap) {
                Executors2.log(sdkInstance.logger, 0, (Throwable) null, (Object) null, (Function0) InAppRepository.LOADING_BITMAP, 7);
                requestBuilder = manager.asBitmap();
                IntrinsicsKt.checkNotNull(requestBuilder);
            } else if (isGif) {
                Executors2.log(sdkInstance.logger, 0, (Throwable) null, (Object) null, (Function0) InAppRepository.LOADING_GIF, 7);
                requestBuilder = manager.asGif();
                IntrinsicsKt.checkNotNull(requestBuilder);
            } else {
                // Any other combination, such as a non-Bitmap source with isGif false, is refused;
                // the catch below only logs it, so nothing is drawn into imageView.
                throw new Exception("loadImage(): src type is not supported");
            }
            // ImageTransformation is applied in both branches before the source is loaded into
            // imageView.
            BaseRequestOptions options = requestBuilder.transform((Transformation) new ImageTransformation());
            IntrinsicsKt.checkNotNullExpressionValue(options, "transform(...)");
            ((RequestBuilder) options).load(imageSrc).into(imageView);
            Executors2.log(sdkInstance.logger, 0, (Throwable) null, (Object) null, (Function0) InAppRepository.IMAGE_LOADED, 7);
        } catch (Throwable t) {
            Executors2.log(sdkInstance.logger, 1, t, (Object) null, (Function0) InAppRepository.IMAGE_LOAD_FAILED, 4);
        }
    }

    public static void onSdkInit(Context context, SdkInstance sdkInstance) {
        IntrinsicsKt.checkNotNullParameter(context, "context");
        IntrinsicsKt.checkNotNullParameter(sdkInstance, "sdkInstance");
        // Logs a header, the instance state and then the stored campaign list, in that order, as a
        // snapshot at initialisation; no state is changed.
        Executors2.log(sdkInstance.logger, 0, (Throwable) null, (Object) null, (Function0) InAppRepository.STATE_LOG_HEADER, 7);
        Executors2.log(sdkInstance.logger, 0, (Throwable) null, (Object) null, (Function0) new InstanceLog(sdkInstance, 2), 7);
        CampaignList campaigns = InstanceRegistry.getStorageManager(context, sdkInstance).storage.getCampaignList();
        Executors2.log(sdkInstance.logger, 0, (Throwable) null, (Object) null, (Function0) new HelperLogMessage(13, campaigns), 7);
    }

    public static void handleCampaignSuccess(SdkInstance sdkInstance, SelfHandledPayload payload, Campaign campaign, ShowCallback callback) {
        IntrinsicsKt.checkNotNullParameter(sdkInstance, "sdkInstance");
        Executors2.log(sdkInstance.logger, 0, (Throwable) null, (Object) null, (Function0) new HelperLogMessage(14, payload), 7);
        // Without a callback there is nobody to notify, so the method logs and stops before any
        // result is built.
        if (callback == null) {
            Executors2.log(sdkInstance.logger, 1, (Throwable) null, (Object) null, (Function0) ErrorHandler.SHOW_LISTENER_MISSING, 6);
            return;
        }
        CampaignResult result = null;
        // A result is built only when the payload has an event name and the campaign is known;
        // otherwise result stays null and is still passed on with the callback.
        if ((payload != null ? payload.eventName : null) != null && campaign != null) {
            ActionPayload actionPayload = new ActionPayload(payload.extras, payload.campaignId, payload.campaignName);
            SdkStorage storage = NotificationUtils.getStorage(sdkInstance);
            // The event pairs the payload's event name and timestamp with the campaign's current
            // config state.
            CampaignEvent event = new CampaignEvent(payload.eventName, payload.timestamp, campaign.meta.config.state);
            result = new CampaignResult(actionPayload, storage, event);
        } else {
            Executors2.log(sdkInstance.logger, 1, (Throwable) null, (Object) null, (Function0) ErrorHandler.SELF_HANDLED_DATA_MISSING, 6);
        }
        Executors2.log(sdkInstance.logger, 0, (Throwable) null, (Object) null, (Function0) new SelfHandledDataLog(result), 7);
        // Callback and result are wrapped in a UserLogMessage and handed to
        // NotificationUtils.runOnUiThread.
        NotificationUtils.runOnUiThread(new UserLogMessage(callback, 23, result));
    }

    public static void handleSelfHandledCampaigns(SdkInstance sdkInstance, List payloadList, List campaignList, SelfHandledCallback callback) {
        IntrinsicsKt.checkNotNullParameter(sdkInstance, "sdkInstance");
        Executors2.log(sdkInstance.logger, 0, (Throwable) null, (Object) null, (Function0) new CampaignLogMessage(payloadList), 7);
        // A missing callback ends the method before any payload is examined, so nothing is
        // delivered.
        if (callback == null) {
            Executors2.log(sdkInstance.logger, 1, (Throwable) null, (Object) null, (Function0) ErrorHandler.SELF_HANDLED_LISTENER_MISSING, 6);
            return;
        }
        ArrayList resultList = new ArrayList();
        // A null campaignList skips building entirely, so the callback receives an empty list.
        if (campaignList != null) {
            SdkStorage storage = NotificationUtils.getStorage(sdkInstance);
            for (InAppPayloadBase base : (List<InAppPayloadBase>) payloadList) {
                // The try sits inside the loop so a failure for one payload drops only that
                // payload and the rest are still processed.
                try {
                    // Payloads that are not SelfHandledPayload are left out of the results without
                    // logging.
                    if (!(base instanceof SelfHandledPayload)) {
                        continue;
                    }
                    ActionPayload actionPayload = new ActionPayload(base.extras, base.campaignId, base.campaignName);
                    String eventName = ((SelfHandledPayload) base).eventName;
                    long timestamp = base.timestamp;
                    Campaign campaign = null;
                    // The first campaign whose id equals the payload's id supplies the config
                    // state; if none matches, the NoSuchElementException thrown below sends this
                    // payload to the catch and it is skipped.
                    for (Campaign c : (List<Campaign>) campaignList) {
                        if (c.meta.campaignId.equals(base.campaignId)) {
                            campaign = c;
                            break;
                        }
                    }
                    if (campaign == null) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    CampaignEvent event = new CampaignEvent(eventName, timestamp, campaign.meta.config.state);
                    resultList.add(new CampaignResult(actionPayload, storage, event));
                } catch (Throwable t) {
                    Executors2.log(sdkInstance.logger, 1, t, (Object) null, (Function0) ErrorHandler.SELF_HANDLED_DATA_FAILED, 4);
                }
            }
        }
        // Results keep the order of payloadList, and the list is handed to the callback through
        // InAppActionLambda even when empty.
        NotificationUtils.runOnUiThread(new InAppActionLambda(callback, sdkInstance, resultList, 5));
    }

    public static void dismissCampaign(SdkInstance sdkInstance, InAppConfigMeta configMeta, String activityName) {
        IntrinsicsKt.checkNotNullParameter(sdkInstance, "sdkInstance");
        IntrinsicsKt.checkNotNullParameter(configMeta, "inAppConfigMeta");
        NudgePosition nudgePosition;
        // Only nudge and campaign config metas carry a nudge position; any other meta returns
        // without logging or cleanup. NudgeConfigMeta is tested first, so it is used if a type
        // satisfies both checks.
        if (configMeta instanceof NudgeConfigMeta) {
            nudgePosition = ((NudgeConfigMeta) configMeta).nudgePosition;
        } else {
            if (!(configMeta instanceof CampaignConfigMeta)) return;
            nudgePosition = ((CampaignConfigMeta) configMeta).nudgePosition;
        }

        Executors2.log(sdkInstance.logger, 0, (Throwable) null, (Object) null, (Function0) new HelperLogMessage(15, configMeta), 7);
        String campaignId = configMeta.campaignId;
        try {
            Executors2.log(sdkInstance.logger, 0, (Throwable) null, (Object) null, (Function0) new NudgePositionLog(nudgePosition, campaignId, 2), 7);
            InAppManager manager = InAppManager.INSTANCE;
            IntrinsicsKt.checkNotNullParameter(nudgePosition, "position");
            ErrorReporter.log(0, null, null, new NudgeLog(nudgePosition, 2), 7);

            // Removes the position from this activity's visible-nudge set when such a set exists,
            // then from the processing nudges for the same activity.
            Set nudgeSet = (Set) InAppManager.visibleNudges.get(activityName);
            if (nudgeSet != null) nudgeSet.remove(nudgePosition);
            InAppManager.removeProcessingNudge(nudgePosition, activityName);

            // Then drops the id from the session-wide visible set and, after logging, from the set
            // kept for this activity in visibleInAppMap; a missing per-activity set is skipped.
            InAppCacheState cache = InstanceRegistry.getSessionState(sdkInstance);
            IntrinsicsKt.checkNotNullParameter(campaignId, "campaignId");
            cache.visibleSet.remove(campaignId);

            ErrorReporter.log(0, null, null, new LogMessageSupplier(cache, campaignId, activityName, 8), 7);

            Set visibleSet = (Set) cache.visibleInAppMap.get(activityName);
            if (visibleSet != null) visibleSet.remove(campaignId);
        } catch (Throwable t) {
            // Any failure is logged and swallowed, so the caller never sees an exception; steps
            // completed before the failure stay applied.
            Executors2.log(sdkInstance.logger, 1, (Throwable) null, (Object) null, (Function0) ErrorHandler.NUDGE_DISMISS_FAILED, 6);
        }
    }

    public static void removeCampaign(SdkInstance sdkInstance, NudgePosition position, String campaignId) {
        IntrinsicsKt.checkNotNullParameter(sdkInstance, "sdkInstance");
        IntrinsicsKt.checkNotNullParameter(position, "position");
        IntrinsicsKt.checkNotNullParameter(campaignId, "campaignId");
        try {
            Executors2.log(sdkInstance.logger, 0, (Throwable) null, (Object) null, (Function0) new NudgePositionLog(position, campaignId, 3), 7);
            // Uses the current activity from requireActivityName rather than a passed-in name, and
            // unlike dismissCampaign edits only the processing nudges and the session-wide visible
            // id itself.
            InAppManager.removeProcessingNudge(position, InAppManager.requireActivityName());
            InstanceRegistry.getSessionState(sdkInstance).visibleSet.remove(campaignId);
        } catch (Throwable t) {
            Executors2.log(sdkInstance.logger, 1, (Throwable) null, (Object) null, (Function0) ErrorHandler.NUDGE_REMOVE_FAILED, 6);
        }
    }

    /**
     * Each entry is upper-cased with Locale.ROOT so matching does not depend on the device locale,
     * e.g. "landscape" becomes LANDSCAPE. An unknown name makes valueOf throw
     * IllegalArgumentException, which aborts the whole parse; the LinkedHashSet keeps first-seen
     * order and drops repeats.
     */
    public static LinkedHashSet parseOrientations(JSONArray array) throws JSONException {
        LinkedHashSet orientations = new LinkedHashSet();
        int len = array.length();
        for (int i = 0; i < len; i++) {
            String raw = array.getString(i);
            IntrinsicsKt.checkNotNullExpressionValue(raw, "getString(...)");
            String upper = raw.toUpperCase(Locale.ROOT);
            IntrinsicsKt.checkNotNullExpressionValue(upper, "toUpperCase(...)");
            orientations.add(Orientation.valueOf(upper));
        }
        return orientations;
    }
}
