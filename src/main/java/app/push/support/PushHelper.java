/*
 * Static helpers for push notifications, Flutter WebView message channels, colour and typeface
 * work, emoji font lookup, and serialization and formatting. For pushes, onNotificationReceived
 * and onNotificationClicked share one lazily created NotificationFilter. Each one trims the
 * campaign id and writes it back into the payload, then gathers attributes through
 * addPayloadAttributes and addTemplateMeta. A TRACK_EVENT job is queued on the registered SDK
 * instance only when isPushTrackingEnabled passes. trackPermissionState records the notification
 * opt-in state as a device attribute, stores a timestamp in shared preferences, and can trigger an
 * interaction sync. The other helpers are independent and keep no state apart from the caches they
 * are handed.
 */
package app.push.support;

import ads.identifier.AdInfo;
import ads.identifier.AdInfoProvider;
import ads.identifier.ServiceNotAvailableException;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.core.math.MathUtils;
import androidx.core.provider.FontRequest;
import androidx.core.util.Preconditions;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;


import app.parser.PayloadParser;

import com.google.android.gms.internal.measurement.CampaignUtils;
import com.google.android.material.datepicker.i_2;

import concurrent.FieldHolder;
import concurrent.RecordHolder;
import concurrent.ValueHolder;

import core.TaskJob;

import core.ads.AdvertisingInfo;
import core.ads.ErrorMessage;

import app.core.ops.PushModule;
import app.core.ops.PushModuleProvider;
import app.core.ops.SdkInstanceRegistry;

import reporting.ErrorReporter;
import logger.Executors2;

import model.AttributeType;
import model.PushAttribute;
import model.SdkInstance;

import repository.CoreRepository;
import core.repository.PermissionTrackTask;

import android.content.SharedPreferences;

import core.sync.ExecutorHolder;
import core.sync.TriggerType;

import core.utils.NotificationUtils;

import datetime.format.StringBuilderSink;
import datetime.format.StringBuilderSinkImpl;

import db.ReferenceHolder;

import emoji.EmojiFontProvider;

import graphics.ColorHelper;

import inapp.CampaignEvaluationListener;
import trigger.model.CampaignType;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.ExceptionsKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

import org.json.JSONObject;

import common.AttributeBuilder;

import push.filter.NotificationFilter;

import push.helper.LogMessage;
import push.helper.PushHandler;

import push.logging.InteractionLogger;
import push.logging.NotificationPermissionLogger;
import push.logging.PushOptInLogger;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.AbstractPolymorphicSerializer;
import kotlinx.serialization.internal.AbstractPolymorphicSerializerKt;

import trigger.evaluator.CampaignListenerHolder;
import trigger.evaluator.CampaignRepository;
import trigger.evaluator.CampaignState;
import trigger.evaluator.CampaignStateLog;


import webview.callbacks.DefaultWebViewApi;
import webview.callbacks.ErrorWithDetails;
import webview.callbacks.PigeonHandler;
import webview.callbacks.TaskRunnable;
import webview.callbacks.WebViewApi;

import pigeon.ProxyRegistrar;

/**
 * Static helpers for push tracking, webview channel setup, colors and serialization lookups.
 */
public abstract class PushHelper {

  /**
   * Subclasses supply these six operations. None of the static helpers in this class call them, so
   * their contracts come only from the implementing subclasses.
   */
  public abstract void linkNext(FieldHolder holder, FieldHolder next);

  public abstract void setOwner(FieldHolder holder, Thread newOwner);

  public abstract boolean replaceField(RecordHolder obj, FieldHolder expect, FieldHolder update);

  public abstract boolean replaceValue(RecordHolder obj, Object expect, Object update);

  public abstract boolean updateIfNeeded(RecordHolder obj, ValueHolder path, ValueHolder offset);

  public abstract void writeBytes(byte[] b, int off, int len) throws IOException;

  public static Method cachedMethod;
  public static Class cachedClass;

  /**
   * Registers one BasicMessageChannel for each WebView operation on the given messenger, all
   * sharing one codec. Passing a null api registers every channel with a null handler, which
   * detaches whatever handler was set before.
   */
  public static void setUpWebViewChannels(BinaryMessenger binaryMessenger, final WebViewApi webViewApi) {
    Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
    ProxyRegistrar registrar;
    MessageCodec codec;
    // The registrar's codec is used only when both the api and its registrar are present.
    // Otherwise a new DefaultWebViewApi acts as the codec, so messages are still encoded the same
    // way whether or not handlers are attached.
    if (webViewApi != null && (registrar = webViewApi.registrar) != null) {
      codec = registrar.getCodec();
    } else {
      codec = new DefaultWebViewApi();
    }
    // Messages are routed by channel name, so each name must match the one the Dart side uses
    // exactly. A mismatch leaves that call unanswered.
    BasicMessageChannel defaultConstructorChannel =
        new BasicMessageChannel(
            binaryMessenger,
            "dev.flutter.pigeon.webview_flutter_android.WebView.pigeon_defaultConstructor"
            ,
            codec
            , null
);
    if (webViewApi != null) {
      // The integer passed to PigeonHandler selects the operation it performs. The numbers do not
      // follow the order of the channels, so when editing a channel keep its number with its name
      // and not with its position.
      defaultConstructorChannel.setMessageHandler(new PigeonHandler(webViewApi, 0));
    } else {
      defaultConstructorChannel.setMessageHandler(null);
    }
    BasicMessageChannel settingsChannel =
        new BasicMessageChannel(
            binaryMessenger,
            "dev.flutter.pigeon.webview_flutter_android.WebView.settings"
            ,
            codec
            , null
);
    if (webViewApi != null) {
      settingsChannel.setMessageHandler(new PigeonHandler(webViewApi, 2));
    } else {
      settingsChannel.setMessageHandler(null);
    }
    BasicMessageChannel loadDataChannel =
        new BasicMessageChannel(
            binaryMessenger,
            "dev.flutter.pigeon.webview_flutter_android.WebView.loadData"
            ,
            codec
            , null
);
    if (webViewApi != null) {
      loadDataChannel.setMessageHandler(new PigeonHandler(webViewApi, 6));
    } else {
      loadDataChannel.setMessageHandler(null);
    }
    BasicMessageChannel loadDataWithBaseUrlChannel =
        new BasicMessageChannel(
            binaryMessenger,
            "dev.flutter.pigeon.webview_flutter_android.WebView.loadDataWithBaseUrl"
            ,
            codec
            , null
);
    if (webViewApi != null) {
      loadDataWithBaseUrlChannel.setMessageHandler(new PigeonHandler(webViewApi, 7));
    } else {
      loadDataWithBaseUrlChannel.setMessageHandler(null);
    }
    BasicMessageChannel loadUrlChannel =
        new BasicMessageChannel(
            binaryMessenger,
            "dev.flutter.pigeon.webview_flutter_android.WebView.loadUrl"
            ,
            codec
            , null
);
    if (webViewApi != null) {
      loadUrlChannel.setMessageHandler(new PigeonHandler(webViewApi, 8));
    } else {
      loadUrlChannel.setMessageHandler(null);
    }
    BasicMessageChannel postUrlChannel =
        new BasicMessageChannel(
            binaryMessenger,
            "dev.flutter.pigeon.webview_flutter_android.WebView.postUrl"
            ,
            codec
            , null
);
    if (webViewApi != null) {
      postUrlChannel.setMessageHandler(new PigeonHandler(webViewApi, 9));
    } else {
      postUrlChannel.setMessageHandler(null);
    }
    BasicMessageChannel getUrlChannel =
        new BasicMessageChannel(
            binaryMessenger,
            "dev.flutter.pigeon.webview_flutter_android.WebView.getUrl"
            ,
            codec
            , null
);
    if (webViewApi != null) {
      getUrlChannel.setMessageHandler(new PigeonHandler(webViewApi, 10));
    } else {
      getUrlChannel.setMessageHandler(null);
    }
    BasicMessageChannel canGoBackChannel =
        new BasicMessageChannel(
            binaryMessenger,
            "dev.flutter.pigeon.webview_flutter_android.WebView.canGoBack"
            ,
            codec
            , null
);
    if (webViewApi != null) {
      canGoBackChannel.setMessageHandler(new PigeonHandler(webViewApi, 12));
    } else {
      canGoBackChannel.setMessageHandler(null);
    }
    BasicMessageChannel canGoForwardChannel =
        new BasicMessageChannel(
            binaryMessenger,
            "dev.flutter.pigeon.webview_flutter_android.WebView.canGoForward"
            ,
            codec
            , null
);
    if (webViewApi != null) {
      canGoForwardChannel.setMessageHandler(new PigeonHandler(webViewApi, 13));
    } else {
      canGoForwardChannel.setMessageHandler(null);
    }
    BasicMessageChannel goBackChannel =
        new BasicMessageChannel(
            binaryMessenger,
            "dev.flutter.pigeon.webview_flutter_android.WebView.goBack"
            ,
            codec
            , null
);
    if (webViewApi != null) {
      goBackChannel.setMessageHandler(new PigeonHandler(webViewApi, 14));
    } else {
      goBackChannel.setMessageHandler(null);
    }
    BasicMessageChannel goForwardChannel =
        new BasicMessageChannel(
            binaryMessenger,
            "dev.flutter.pigeon.webview_flutter_android.WebView.goForward"
            ,
            codec
            , null
);
    if (webViewApi != null) {
      // goForward uses selector 11, while getUrl uses 10 and canGoBack uses 12. Swapping these
      // numbers would send messages to the wrong operation with no error.
      goForwardChannel.setMessageHandler(new PigeonHandler(webViewApi, 11));
    } else {
      goForwardChannel.setMessageHandler(null);
    }
    BasicMessageChannel reloadChannel =
        new BasicMessageChannel(
            binaryMessenger,
            "dev.flutter.pigeon.webview_flutter_android.WebView.reload"
            ,
            codec
            , null
);
    if (webViewApi != null) {
      reloadChannel.setMessageHandler(new PigeonHandler(webViewApi, 15));
    } else {
      reloadChannel.setMessageHandler(null);
    }
    BasicMessageChannel clearCacheChannel =
        new BasicMessageChannel(
            binaryMessenger,
            "dev.flutter.pigeon.webview_flutter_android.WebView.clearCache"
            ,
            codec
            , null
);
    if (webViewApi != null) {
      clearCacheChannel.setMessageHandler(new PigeonHandler(webViewApi, 16));
    } else {
      clearCacheChannel.setMessageHandler(null);
    }
    BasicMessageChannel evaluateJavascriptChannel =
        new BasicMessageChannel(
            binaryMessenger,
            "dev.flutter.pigeon.webview_flutter_android.WebView.evaluateJavascript"
            ,
            codec
            , null
);
    if (webViewApi != null) {
      evaluateJavascriptChannel.setMessageHandler(new PigeonHandler(webViewApi, 17));
    } else {
      evaluateJavascriptChannel.setMessageHandler(null);
    }
    BasicMessageChannel getTitleChannel =
        new BasicMessageChannel(
            binaryMessenger,
            "dev.flutter.pigeon.webview_flutter_android.WebView.getTitle"
            ,
            codec
            , null
);
    if (webViewApi != null) {
      getTitleChannel.setMessageHandler(new PigeonHandler(webViewApi, 18));
    } else {
      getTitleChannel.setMessageHandler(null);
    }
    BasicMessageChannel setWebContentsDebuggingEnabledChannel =
        new BasicMessageChannel(
            binaryMessenger,
            "dev.flutter.pigeon.webview_flutter_android.WebView.setWebContentsDebuggingEnabled"
            ,
            codec
            , null
);
    if (webViewApi != null) {
      setWebContentsDebuggingEnabledChannel.setMessageHandler(new PigeonHandler(webViewApi, 19));
    } else {
      setWebContentsDebuggingEnabledChannel.setMessageHandler(null);
    }
    BasicMessageChannel setWebViewClientChannel =
        new BasicMessageChannel(
            binaryMessenger,
            "dev.flutter.pigeon.webview_flutter_android.WebView.setWebViewClient"
            ,
            codec
            , null
);
    if (webViewApi != null) {
      setWebViewClientChannel.setMessageHandler(new PigeonHandler(webViewApi, 20));
    } else {
      setWebViewClientChannel.setMessageHandler(null);
    }
    BasicMessageChannel addJavaScriptChannelChannel =
        new BasicMessageChannel(
            binaryMessenger,
            "dev.flutter.pigeon.webview_flutter_android.WebView.addJavaScriptChannel"
            ,
            codec
            , null
);
    if (webViewApi != null) {
      addJavaScriptChannelChannel.setMessageHandler(new PigeonHandler(webViewApi, 21));
    } else {
      addJavaScriptChannelChannel.setMessageHandler(null);
    }
    BasicMessageChannel removeJavaScriptChannelChannel =
        new BasicMessageChannel(
            binaryMessenger,
            "dev.flutter.pigeon.webview_flutter_android.WebView.removeJavaScriptChannel"
            ,
            codec
            , null
);
    if (webViewApi != null) {
      removeJavaScriptChannelChannel.setMessageHandler(new PigeonHandler(webViewApi, 22));
    } else {
      removeJavaScriptChannelChannel.setMessageHandler(null);
    }
    BasicMessageChannel setDownloadListenerChannel =
        new BasicMessageChannel(
            binaryMessenger,
            "dev.flutter.pigeon.webview_flutter_android.WebView.setDownloadListener"
            ,
            codec
            , null
);
    if (webViewApi != null) {
      // setDownloadListener takes selector 1 and setWebChromeClient takes 3, even though they are
      // registered near the end.
      setDownloadListenerChannel.setMessageHandler(new PigeonHandler(webViewApi, 1));
    } else {
      setDownloadListenerChannel.setMessageHandler(null);
    }
    BasicMessageChannel setWebChromeClientChannel =
        new BasicMessageChannel(
            binaryMessenger,
            "dev.flutter.pigeon.webview_flutter_android.WebView.setWebChromeClient"
            ,
            codec
            , null
);
    if (webViewApi != null) {
      setWebChromeClientChannel.setMessageHandler(new PigeonHandler(webViewApi, 3));
    } else {
      setWebChromeClientChannel.setMessageHandler(null);
    }
    BasicMessageChannel setBackgroundColorChannel =
        new BasicMessageChannel(
            binaryMessenger,
            "dev.flutter.pigeon.webview_flutter_android.WebView.setBackgroundColor"
            ,
            codec
            , null
);
    if (webViewApi != null) {
      setBackgroundColorChannel.setMessageHandler(new PigeonHandler(webViewApi, 4));
    } else {
      setBackgroundColorChannel.setMessageHandler(null);
    }
    BasicMessageChannel destroyChannel =
        new BasicMessageChannel(
            binaryMessenger,
            "dev.flutter.pigeon.webview_flutter_android.WebView.destroy"
            ,
            codec
            , null
);
    if (webViewApi != null) {
      destroyChannel.setMessageHandler(new PigeonHandler(webViewApi, 5));
    } else {
      destroyChannel.setMessageHandler(null);
    }
  }

  /**
   * Maps 0..4 to 1..5 and any other input to 0. For example, 3 gives 4, while -1 or 5 gives 0, so
   * the result 0 only ever comes from out-of-range input.
   */
  public static int remapIndex(int index) {
    int result;
    switch (index) {
      case 0:
        result = 1;
        break;
      case 1:
        result = 2;
        break;
      case 2:
        result = 3;
        break;
      case 3:
        result = 4;
        break;
      case 4:
        result = 5;
        break;
      default:
        result = 0;
        break;
    }
    return result;
  }

  // UTF-8 continuation bytes (0x80..0xBF) are -128..-65 as signed bytes.
  public static boolean isNotContinuationByte(byte b) {
    // Example: 0xBF is -65 and gives false, 0xC0 is -64 and gives true, and ASCII bytes 0..127 are
    // non-negative and give true.
    return b > -65;
  }

  /**
   * Builds the three-element error list in the order code, message, details. The order differs
   * from exceptionToArrayList, which puts toString first and the class name second, so pick the
   * helper whose order the receiver expects.
   */
  public static List exceptionToList(Throwable throwable) {
    List result;
    if (throwable instanceof ErrorWithDetails) {
      ErrorWithDetails errorWithDetails = (ErrorWithDetails) throwable;
      // Only ErrorWithDetails supplies its own code, message and detail. Those values are passed
      // through unchanged, even when null.
      result = CollectionsKt.listOf(errorWithDetails.code, errorWithDetails.message, errorWithDetails.detail);
    } else {
      // For other throwables the simple class name acts as the code and toString as the message.
      // The third element joins the cause and the full stack trace into one string.
      result = CollectionsKt.listOf(throwable.getClass().getSimpleName(), throwable.toString(), "Cause: " + throwable.getCause() + ", Stacktrace: " + Log.getStackTraceString(throwable));
    }
    return result;
  }

  /**
   * Handles a notification click: validates the payload, normalises the campaign id, collects
   * attributes, queues a NOTIFICATION_CLICKED_MOE event when tracking is allowed, then hands the
   * payload to PushHandler's listener. Every failure, including one from the listener, is caught
   * and logged as CLICK_FAILED and never reaches the caller.
   */
  public static final void onNotificationClicked(Context context, Bundle payload, SdkInstance sdkInstance) {
    Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
    try {
      Executors2.log(sdkInstance.logger, 0, null, null, LogMessage.NOTIFICATION_CLICK_RECEIVED, 7);
      NotificationFilter filter = NotificationFilter.instance;
      // Lazily creates the shared NotificationFilter under a class lock. The second read inside
      // the lock keeps two threads from each installing their own filter.
      if (filter == null) {
        synchronized (NotificationFilter.class) {
          filter = NotificationFilter.instance;
          if (filter == null) {
            filter = new NotificationFilter(0);
          }
          NotificationFilter.instance = filter;
        }
      }
      // Payloads the filter rejects are dropped silently: nothing is logged, tracked or passed to
      // the listener.
      if (!filter.isValid(payload)) {
        return;
      }
      String campaignId = payload.getString("gcm_campaign_id", "");
      if (campaignId == null || StringsKt.isBlank(campaignId)) {
        Executors2.log(sdkInstance.logger, 1, null, null, LogMessage.CLICK_CAMPAIGN_ID_EMPTY, 6);
        return;
      }
      AttributeBuilder builder = new AttributeBuilder();
      // The search is case-sensitive and cuts at the first occurrence of DTSDK. For example,
      // "abc123DTSDKxyz" becomes "abc123". An id that starts with DTSDK becomes an empty string,
      // and processing still continues.
      if (StringsKt.contains(campaignId, "DTSDK", false)) {
        campaignId = campaignId.substring(0, StringsKt.indexOf(campaignId, "DTSDK", 0, false));
        Intrinsics.checkNotNullExpressionValue(campaignId, "substring(...)");
        // The trimmed id is written back into the payload, so addPayloadAttributes and the
        // PushHandler listener both see the trimmed value rather than the raw one.
        payload.putString("gcm_campaign_id", campaignId);
      }
      builder.add(campaignId, "gcm_campaign_id");
      if (payload.containsKey("moe_action_id")) {
        // The action id is stored under the attribute name gcm_action_id, not under its payload
        // key. Its value may be null if the key maps to a non-string.
        builder.add(payload.getString("moe_action_id"), "gcm_action_id");
      }
      addPayloadAttributes(payload, builder, sdkInstance);
      // The click event is queued only when an SDK instance is registered for this app id, but
      // PushHandler handles the payload either way.
      // Tracked only while push tracking, the SDK and its data tracking are on.
      SdkInstance instance = isPushTrackingEnabled(context, sdkInstance) ? SdkInstanceRegistry.getInstance(sdkInstance.instanceMeta.appId) : null;
      if (instance != null) {
        // The job runs later on the instance's task handler. Because builder is captured,
        // attributes added after this point would still appear in the tracked event.
        instance.taskHandler.submit(new TaskJob("TRACK_EVENT", false, new TaskRunnable(instance, context, "NOTIFICATION_CLICKED_MOE", builder, 7)));
      }
      // Runs after the event is queued and whether or not it was, so a click is always delivered
      // to the listener once the payload passes validation.
      PushHandler.getInstance(sdkInstance).listener.b(payload, null);
    } catch (Throwable throwable) {
      Executors2.log(sdkInstance.logger, 1, throwable, null, LogMessage.CLICK_FAILED, 4);
    }
  }

  /** The push module's tracking switch (SdkActionRunnable), the SDK and its data tracking are all on. */
  static boolean isPushTrackingEnabled(Context context, SdkInstance sdkInstance) {
    // The checks short-circuit in order: the push module's config is read first, and the SDK and
    // data-tracking checks run only when the earlier checks pass.
    return PushModuleProvider.getPushModule(context, sdkInstance).config.isTrackingEnabled
        && NotificationUtils.isSdkEnabled(sdkInstance) && NotificationUtils.isDataTrackingEnabled(context, sdkInstance);
  }

  /**
   * Adds the attributes common to both the received and clicked paths. Any failure is logged as
   * ADD_PAYLOAD_ATTRIBUTES_FAILED, and attributes already added stay in the builder.
   */
  public static final void addPayloadAttributes(Bundle payload, AttributeBuilder builder, SdkInstance sdkInstance) {
    Intrinsics.checkNotNullParameter(payload, "payload");
    Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
    try {
      if (payload.containsKey("shownOffline")) {
        // Only the key's presence matters. A payload with shownOffline set to "false" still
        // records true.
        builder.add(true, "shownOffline");
      }
      if (payload.containsKey("moe_push_source")) {
        builder.add(payload.getString("moe_push_source"), "source");
      }
      if (payload.containsKey("from_appOpen")) {
        String string = payload.getString("from_appOpen");
        // Boolean.parseBoolean ignores case and yields false for anything except "true". For
        // example, "TRUE" gives true and "yes" gives false. A key present with no string value
        // adds a null attribute.
        builder.add(string != null ? Boolean.parseBoolean(string) : null, "from_appOpen");
      }
      // addTemplateMeta catches its own errors, so a malformed template meta does not stop the
      // moe_cid_attr attributes below from being added.
      addTemplateMeta(payload, builder, sdkInstance);
      if (!payload.containsKey("moe_cid_attr")) {
        return;
      }
      String string2 = payload.getString("moe_cid_attr");
      if (string2 == null) {
        return;
      }
      // Invalid JSON throws here and is caught below. The attributes added so far remain, but no
      // entries from moe_cid_attr are added.
      JSONObject object = new JSONObject(string2);
      if (object.length() == 0) {
        return;
      }
      Iterator<String> iterator = object.keys();
      while (iterator.hasNext()) {
        String key = iterator.next();
        // Each top-level key of moe_cid_attr becomes an attribute of the same name with its value
        // read as a string. A key that matches an earlier attribute name is passed to the builder
        // again, and the builder decides what happens.
        String string3 = object.getString(key);
        Intrinsics.checkNotNull(key);
        builder.add(string3, key);
      }
    } catch (Throwable throwable) {
      Executors2.log(sdkInstance.logger, 1, throwable, null, LogMessage.ADD_PAYLOAD_ATTRIBUTES_FAILED, 4);
    }
  }

  /**
   * Handles a delivered notification the same way as the click path: validate, normalise the
   * campaign id, collect attributes and queue NOTIFICATION_RECEIVED_MOE when tracking is allowed.
   * This path does not call the PushHandler listener. Failures are logged as RECEIVE_FAILED.
   */
  public static final void onNotificationReceived(Context context, SdkInstance sdkInstance, Bundle payload, boolean isDirectOpt) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
    Intrinsics.checkNotNullParameter(payload, "payload");
    try {
      NotificationFilter filter = NotificationFilter.instance;
      if (filter == null) {
        synchronized (NotificationFilter.class) {
          filter = NotificationFilter.instance;
          if (filter == null) {
            filter = new NotificationFilter(0);
          }
          NotificationFilter.instance = filter;
        }
      }
      if (!filter.isValid(payload)) {
        return;
      }
      String campaignId = payload.getString("gcm_campaign_id", "");
      if (campaignId == null || StringsKt.isBlank(campaignId)) {
        Executors2.log(sdkInstance.logger, 0, null, null, LogMessage.RECEIVE_CAMPAIGN_ID_EMPTY, 7);
        return;
      }
      AttributeBuilder builder = new AttributeBuilder();
      // Unlike the click path, the builder here is marked not to persist. Whatever the builder
      // does with that flag therefore applies only to received events.
      builder.persist = false;
      if (StringsKt.contains(campaignId, "DTSDK", false)) {
        int index = StringsKt.indexOf(campaignId, "DTSDK", 0, false);
        String substring = campaignId.substring(0, index);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        payload.putString("gcm_campaign_id", substring);
      }
      // The id is read back from the payload, so it is the trimmed value when DTSDK was present
      // and the original value otherwise.
      builder.add(payload.getString("gcm_campaign_id"), "gcm_campaign_id");
      if (isDirectOpt) {
        // Added only for direct posting. When isDirectOpt is false the attribute is left out
        // rather than set to false.
        builder.add(true, "moe_direct_posting");
      }
      addPayloadAttributes(payload, builder, sdkInstance);
      // Tracked only while push tracking, the SDK and its data tracking are on.
      SdkInstance instance = isPushTrackingEnabled(context, sdkInstance) ? SdkInstanceRegistry.getInstance(sdkInstance.instanceMeta.appId) : null;
      if (instance != null) {
        instance.taskHandler.submit(new TaskJob("TRACK_EVENT", false, new TaskRunnable(instance, context, "NOTIFICATION_RECEIVED_MOE", builder, 7)));
      }
    } catch (Throwable throwable) {
      Executors2.log(sdkInstance.logger, 1, throwable, null, LogMessage.RECEIVE_FAILED, 4);
    }
  }

  // Applies the configuration's font weight adjustment; null when none applies.
  public static Typeface adjustTypefaceWeight(Configuration configuration, Typeface typeface) {
    // Configuration.fontWeightAdjustment and Typeface.getWeight exist only from API 31, so older
    // devices always get null.
    if (Build.VERSION.SDK_INT < 31) {
      return null;
    }
    int fontWeightAdjustment = configuration.fontWeightAdjustment;
    // Integer.MAX_VALUE is the platform's marker for an undefined adjustment, and 0 would change
    // nothing, so both leave the caller's typeface in place.
    if (fontWeightAdjustment == Integer.MAX_VALUE || fontWeightAdjustment == 0) {
      return null;
    }
    if (typeface != null) {
      int curWeight = typeface.getWeight();
      // The new weight is clamped to the typeface weight range 1..1000. For example, 400 + 300
      // gives 700, while 900 + 300 would be 1200 and is clamped to 1000.
      int newWeight = MathUtils.clamp(fontWeightAdjustment + curWeight, 1, 1000);
      return Typeface.create(typeface, newWeight, typeface.isItalic());
    }
    return null;
  }

  /**
   * Resolves a colour theme attribute against the view's context and names the view's class if the
   * attribute is missing.
   */
  public static int resolveViewColor(View receiver, int attrResId) {
    Context context = receiver.getContext();
    TypedValue outValue = CampaignUtils.getTypedValueOrThrow(attrResId, receiver.getContext(), receiver.getClass().getCanonicalName());
    int resourceId = outValue.resourceId;
    // A non-zero resourceId means the attribute points to a colour resource, which is loaded
    // through getColor. Otherwise data already holds the literal ARGB value.
    return (resourceId != 0) ? context.getColor(resourceId) : outValue.data;
  }

  /**
   * Looks for a system-installed content provider that handles the emoji font action and builds a
   * FontRequestEmojiCompatConfig that pins that provider's signing certificates. Returns null when
   * no system provider exists or its package cannot be found.
   */
  public static FontRequestEmojiCompatConfig findEmojiFontProvider(final Context context) {
    // The helper used to read package signatures is chosen by API level, 28 and up versus older.
    // Both are created with the same argument.
    PayloadParser signatureHelper = Build.VERSION.SDK_INT >= 28 ? new EmojiFontProvider(29) : new PayloadParser(29);
    PackageManager packageManager = context.getPackageManager();
    Preconditions.checkNotNull(packageManager, "Package manager required to locate emoji font provider");
    Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
    int index = 0;
    Iterator<ResolveInfo> iterator = packageManager.queryIntentContentProviders(intent, 0).iterator();
    FontRequestEmojiCompatConfig config;
    ProviderInfo providerInfo;
    // Takes the first provider that belongs to a system app.
    while (true) {
      boolean hasNext = iterator.hasNext();
      config = null;
      if (!hasNext) {
        providerInfo = null;
        break;
      }
      providerInfo = iterator.next().providerInfo;
      if (providerInfo == null) {
        continue;
      }
      ApplicationInfo applicationInfo = providerInfo.applicationInfo;
      // Flag bit 1 is ApplicationInfo.FLAG_SYSTEM. Providers from apps that are not system apps
      // are skipped, so a user-installed app cannot supply the emoji font.
      if (applicationInfo != null && (applicationInfo.flags & 1) == 1) {
        break;
      }
    }
    FontRequest fontRequest;
    if (providerInfo != null) {
      try {
        String authority = providerInfo.authority;
        String packageName = providerInfo.packageName;
        Signature[] signatures = signatureHelper.getSignatures(packageManager, packageName);
        ArrayList list = new ArrayList<>();
        int length = signatures.length;
        for (; index < length; index++) {
          list.add(signatures[index].toByteArray());
        }
        // FontRequest expects a list of certificate sets. All signatures of the one provider form
        // a single set, so the list is wrapped in a singleton.
        List certificates = Collections.singletonList(list);
        fontRequest = new FontRequest(authority, packageName, "emojicompat-emoji-font", certificates);
      } catch (PackageManager.NameNotFoundException e) {
        // A provider that disappears between the query and the signature lookup is reported
        // through Log.wtf, and the method returns null rather than throwing.
        Log.wtf("emoji2.text.DefaultEmojiConfig", e);
        fontRequest = null;
      }
    } else {
      fontRequest = null;
    }
    // config is always null at this point, so the method returns either a new config or null.
    return fontRequest != null ? new FontRequestEmojiCompatConfig(context, fontRequest) : config;
  }

  // Doubles a 16-byte block in GF(2^128).
  public static byte[] doubleBlock(byte[] block) {
    // Any input that is not exactly 16 bytes is rejected before any work is done.
    if (block.length != 16) {
      throw new IllegalArgumentException("value must be a block.");
    } else {
      byte[] doubled = new byte[16];
      for (int i = 0; i < 16; i++) {
        // Each output byte is its input byte shifted left by one, with the mask removing the bit
        // shifted out. The next line then fills the freed low bit with the top bit of the
        // following byte.
        doubled[i] = (byte) (block[i] << 1 & 254);
        if (i < 15) {
          // For example, block[0] = 0x01 and block[1] = 0x80 give doubled[0] = 0x03 and doubled[1]
          // = 0x00. The last byte has no following byte, so its low bit stays 0.
          doubled[i] = (byte) ((byte) ((block[i + 1] >> 7 & 1) | doubled[i]));
        }
      }
      // block[0] >> 7 is 0 or -1 after sign extension, so the mask yields 0 or 135. The constant
      // is therefore XORed into the last byte only when the first input byte's top bit was set.
      // For example, 0x80 followed by fifteen zero bytes gives fifteen zeros and a last byte of
      // 135.
      doubled[15] = (byte) ((block[0] >> 7 & 135) ^ doubled[15]);
      return doubled;
    }
  }

  /**
   * Returns the advertising id with the limit-ad-tracking flag as 1 or 0. Returns null when the id
   * is null or empty, or when the lookup throws. Service unavailability and other exceptions are
   * logged separately.
   */
  public static final AdvertisingInfo getAdvertisingInfo(android.content.Context context) {
    try {
      AdInfo adInfo = AdInfoProvider.getAdInfo(context);
      if (adInfo.advertisingId != null && !adInfo.advertisingId.isEmpty()) {
        return new AdvertisingInfo(adInfo.advertisingId, adInfo.limitAdTracking ? 1 : 0);
      }
    } catch (ServiceNotAvailableException e) {
      i_2 logger = Executors2.companion;
      // Unavailability is logged without the exception, while any other failure below is logged
      // with its throwable.
      ErrorReporter.log(1, null, null, ErrorMessage.ADVERTISING_ID_UNAVAILABLE, 6);
    } catch (Exception e) {
      i_2 logger = Executors2.companion;
      ErrorReporter.log(1, e, null, ErrorMessage.ADVERTISING_INFO_FAILED, 4);
    }
    return null;
  }

  /**
   * Caches one wrapper in the caller's holder and reuses it only while it wraps the same
   * SQLiteDatabase. A different database object replaces the cached wrapper. The holder is owned
   * by the caller, and this method does no locking around it.
   */
  public static FrameworkSQLiteDatabase getOrCreateDatabase(ReferenceHolder refHolder, SQLiteDatabase sqLiteDatabase) {
    Intrinsics.checkNotNullParameter(refHolder, "refHolder");
    Intrinsics.checkNotNullParameter(sqLiteDatabase, "sqLiteDatabase");
    FrameworkSQLiteDatabase databaseWrapper = (FrameworkSQLiteDatabase) refHolder.value;
    if (databaseWrapper == null || !databaseWrapper.isDelegate(sqLiteDatabase)) {
      databaseWrapper = new FrameworkSQLiteDatabase(sqLiteDatabase);
      refHolder.value = databaseWrapper;
    }
    return databaseWrapper;
  }

  /**
   * Scales the overlay's own alpha by hoveredAlpha and composites the result over backgroundColor.
   * For example, an overlay alpha of 200 with hoveredAlpha 0.5 becomes 100 before compositing.
   */
  public static int withAlpha(float hoveredAlpha, int backgroundColor, int overlayColor) {
    return ColorHelper.compositeColors(ColorHelper.setAlphaComponent(overlayColor, Math.round(Color.alpha(overlayColor) * hoveredAlpha)), backgroundColor);
  }

  // True when the relative luminance (CIE XYZ Y) of a non-transparent-black color exceeds 0.5.
  public static boolean isLightColor(int color) {
    // Colour 0 returns false immediately. Any other colour is judged only by its RGB channels, so
    // alpha plays no part in the result.
    if (color != 0) {
      ThreadLocal tempArray = ColorHelper.tempArray;
      // The per-thread array avoids allocating on each call. It is created on the first use in
      // each thread and reused afterwards.
      double[] outXyz = (double[]) tempArray.get();
      if (outXyz == null) {
        outXyz = new double[3];
        tempArray.set(outXyz);
      }
      int red = Color.red(color);
      int green = Color.green(color);
      int blue = Color.blue(color);
      if (outXyz.length != 3) {
        throw new IllegalArgumentException("outXyz must have a length of 3.");
      }
      // Each channel is converted from sRGB to linear: values below 0.04045 are divided by 12.92,
      // and higher values use the 2.4 power curve.
      double scaledRed = red / 255.0;
      double linearRed;
      if (scaledRed < 0.04045) {
        linearRed = scaledRed / 12.92;
      } else {
        linearRed = Math.pow((scaledRed + 0.055) / 1.055, 2.4);
      }
      double scaledGreen = green / 255.0;
      double linearGreen;
      if (scaledGreen < 0.04045) {
        linearGreen = scaledGreen / 12.92;
      } else {
        linearGreen = Math.pow((scaledGreen + 0.055) / 1.055, 2.4);
      }
      double scaledBlue = blue / 255.0;
      double linearBlue;
      if (scaledBlue < 0.04045) {
        linearBlue = scaledBlue / 12.92;
      } else {
        linearBlue = Math.pow((scaledBlue + 0.055) / 1.055, 2.4);
      }
      outXyz[0] = (0.1805 * linearBlue + (0.3576 * linearGreen + 0.4124 * linearRed)) * 100.0;
      // Only the Y component decides the result. X and Z are still written into the thread-local
      // array.
      double luminance = outXyz[1] = (0.0722 * linearBlue + (0.7152 * linearGreen + 0.2126 * linearRed)) * 100.0;
      outXyz[2] = (linearBlue * 0.9505 + (linearGreen * 0.1192 + linearRed * 0.0193)) * 100.0;
      // Example: white gives Y = 100, so the ratio is 1.0 and the result is true. Mid grey
      // 128,128,128 gives a linear value of about 0.216, so Y is about 21.6 and the result is
      // false.
      if (luminance / 100.0 > 0.5) {
        return true;
      }
    }
    return false;
  }

  /**
   * Stores the listener for in-app campaign evaluation in the campaign state kept for this SDK
   * instance, logging that state first.
   */
  public static void registerCampaignListener(SdkInstance sdkInstance, CampaignEvaluationListener campaignEvaluationListener) {
    CampaignType type = CampaignType.IN_APP;
    Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
    Intrinsics.checkNotNullParameter(campaignEvaluationListener, "campaignEvaluationListener");
    CampaignState campaignState = CampaignRepository.getCampaignState(sdkInstance);
    Executors2.log(campaignState.sdkInstance.logger, 0, null, null, new CampaignStateLog(campaignState), 7);
    campaignState.listeners.put(type, new CampaignListenerHolder(campaignState.sdkInstance, campaignEvaluationListener));
  }


  /**
   * Copies the template name, card id and widget id from the JSON in moe_template_meta into the
   * builder. A missing key, empty string or bad JSON adds nothing, and failures are logged as
   * ADD_TEMPLATE_META_FAILED.
   */
  public static final void addTemplateMeta(Bundle bundle, AttributeBuilder builder, SdkInstance sdkInstance) {
    try {
      if (!bundle.containsKey("moe_template_meta")) {
        return;
      }
      String string = bundle.getString("moe_template_meta");
      if (string == null || string.length() == 0) {
        return;
      }
      JSONObject object = new JSONObject(string);
      // All three fields are read before any is added, so if any of them is missing getString or
      // getInt throws and none of the three is recorded.
      String templateName = object.getString("templateName");
      Intrinsics.checkNotNullExpressionValue(templateName, "getString(...)");
      int cardId = object.getInt("cardId");
      int widgetId = object.getInt("widgetId");
      if (!StringsKt.isBlank(templateName)) {
        builder.add(templateName, "template_name");
      }
      // -1 means no value for both ids. For example, cardId -1 and widgetId 3 add only widget_id,
      // and a blank template name adds no template_name.
      if (cardId != -1) {
        builder.add(cardId, "card_id");
      }
      if (widgetId != -1) {
        builder.add(widgetId, "widget_id");
      }
    } catch (Throwable th) {
      Executors2.log(sdkInstance.logger, 1, th, null, LogMessage.ADD_TEMPLATE_META_FAILED, 4);
    }
  }

  /**
   * Records whether notifications are currently enabled as the moe_push_opted device attribute and
   * stores the time it was tracked. When asked, it also triggers an interaction data sync for the
   * registered SDK instance.
   */
  public static void trackPermissionState(Context context, SdkInstance sdkInstance, boolean isTrackInteraction, int flag) {
    // Bit 8 of the mask means isTrackInteraction was left at its default.
    if((flag & 8) != 0) isTrackInteraction = false;
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
    Executors2.log(sdkInstance.logger, 0, null, null, new NotificationPermissionLogger(false, isTrackInteraction), 7);
    boolean areNotificationsEnabled = NotificationUtils.areNotificationsEnabled(context);
    Executors2.log(sdkInstance.logger, 0, null, null, new PushOptInLogger(0, areNotificationsEnabled), 7);
    PushModule module = PushModuleProvider.getModule(sdkInstance);
    // The opt-in value is read fresh from the system on every call, so calling again after the
    // user changes the permission updates the attribute.
    PushAttribute optInAttribute = new PushAttribute("moe_push_opted", areNotificationsEnabled, AttributeType.DEVICE);
    module.attributeTracker.trackAttribute(context, optInAttribute, false);
    CoreRepository coreRepository = PushModuleProvider.getRepository(context, sdkInstance);
    long currentTimeMillis = System.currentTimeMillis();
    SharedPreferences sharedStorage = coreRepository.localRepository.storage;
    try {
      // apply() writes asynchronously. A failure to record the timestamp is logged and does not
      // stop the interaction sync below.
      sharedStorage.edit().putLong("notification_permission_tracked_time", currentTimeMillis).apply();
    } catch (Throwable throwable) {
      Executors2.log(sdkInstance.logger, 1, throwable, null, new PermissionTrackTask(sharedStorage, 8), 4);
    }
    // The sync runs only if an SDK instance is registered for the app id. Otherwise the
    // interaction request only produces the log line.
    if (isTrackInteraction) {
      Executors2.log(sdkInstance.logger, 0, null, null, InteractionLogger.INSTANCE, 7);
      SdkInstance instance = SdkInstanceRegistry.getInstance(sdkInstance.instanceMeta.appId);
      if (instance != null) {
        ExecutorHolder.syncData(context, instance, TriggerType.SYNC_INTERACTION_DATA_METHOD_TRIGGERED, false);
      }
    }
  }

  /**
   * Converts an exception to a list of three strings. The first element contains
   * the {@code toString} of the exception, the second contains the class name of the
   * exception, and the third contains the {@link Throwable#getCause cause}
   * of the exception and its stack trace.
   */
  public static ArrayList exceptionToArrayList(Throwable throwable) {
    // Builds a fixed three-element list: toString, simple class name, then the cause together with
    // the full stack trace.
    ArrayList errorList = new ArrayList(3);
    errorList.add(throwable.toString());
    errorList.add(throwable.getClass().getSimpleName());
    errorList.add(
          "Cause: "
              + throwable.getCause()
              + ", Stacktrace: "
              + Log.getStackTraceString(throwable));

    return errorList;
  }

  /**
   * Looks up the theme attribute and returns defaultValue only when the attribute cannot be
   * resolved. A resolved attribute uses its colour resource if it has one, or its literal data
   * otherwise.
   */
  public static int resolveColor(Context context, int attrResId, int defaultValue) {
    TypedValue value = CampaignUtils.getTypedValue(context, attrResId);
    int color = defaultValue;
    if (value != null) {
      int resourceId = value.resourceId;
      color = resourceId != 0 ? context.getColor(resourceId) : value.data;
    }
    return color;
  }

  /**
   * Validates a half-open range [fromIndex, toIndex) within a list of length size. For example,
   * (2, 5, 4) throws IndexOutOfBoundsException, (3, 1, 4) throws IllegalArgumentException, and (2,
   * 2, 4) passes as an empty range.
   */
  public static void checkRange(int fromIndex, int toIndex, int size) {
    if (fromIndex >= 0 && toIndex <= size) {
      if (fromIndex > toIndex) {
        throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
      }
    } else {
      throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
    }
  }

  /**
   * Throws any throwable, checked or not, without declaring it, because the generic cast is erased
   * at runtime. The RuntimeException return type only lets callers write throw rethrow(...); the
   * method never returns.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    throw (T) throwable;
  }

  /**
   * Closes the resource. If exception is null, a close failure propagates unchanged. Otherwise a
   * close failure is attached to exception as suppressed, and the caller remains responsible for
   * throwing exception itself. A null closeable does nothing.
   */
  public static final void closeSuppressed(Closeable closeable, Throwable exception) {
    try {
      if (closeable != null) {
        if (exception == null) {
          closeable.close();
        } else {
          // A failure while closing must not hide the original exception.
          try {
            closeable.close();
          } catch (Throwable closeException) {
            ExceptionsKt.addSuppressed(exception, closeException);
          }
        }
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Always throws. The message includes the unknown element index to help trace a schema mismatch.
   */
  public static final void throwUnknownIndex(int index) {
    throw new UnknownFieldException("An unknown field for index " + index);
  }

  /**
   * Accepts only a StringBuilderSinkImpl; any other sink implementation throws
   * IllegalStateException.
   */
  public static final void callWithArgsCopy(StringBuilderSink sb, Function1[] whenAligned, Function1 end) {
    Intrinsics.checkNotNullParameter(sb, "<this>");
    if (!(sb instanceof StringBuilderSinkImpl)) {
      throw new IllegalStateException("impossible");
    }
    StringBuilderSinkImpl builder = (StringBuilderSinkImpl) sb;
    // The array is copied, so later changes the caller makes to whenAligned do not affect what was
    // passed on.
    Function1[] copy = Arrays.copyOf(whenAligned, whenAligned.length);
    // Verifies that end is a one-argument function before it is handed on, so a mismatched lambda
    // fails here rather than inside appendArgs.
    TypeIntrinsics.beforeCheckcastToFunctionOfArity(end, 1);
    builder.appendArgs(copy, end);
  }

  /**
   * Same sink restriction and arity check as callWithArgsCopy, applied to the ifZero text and the
   * alternative block.
   */
  public static final void ifZeroOrElse(StringBuilderSink sb, String ifZero, Function1 block) {
    Intrinsics.checkNotNullParameter(sb, "<this>");
    Intrinsics.checkNotNullParameter(ifZero, "ifZero");
    if (!(sb instanceof StringBuilderSinkImpl)) {
      throw new IllegalStateException("impossible");
    }
    StringBuilderSinkImpl builder = (StringBuilderSinkImpl) sb;
    TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 1);
    builder.appendOrElse(ifZero, block);
  }

  /**
   * The char is turned into a one-character string because the sink appends strings.
   */
  public static final void appendChar(StringBuilderSink sb, char c) {
    Intrinsics.checkNotNullParameter(sb, "<this>");
    sb.append(String.valueOf(c));
  }

  /**
   * Returns the deserializer registered for the serialized class name. Otherwise it throws through
   * throwSubtypeNotRegistered, which names both the class name and the base class.
   */
  public static final DeserializationStrategy serializerOrThrow(AbstractPolymorphicSerializer serializerBase, CompositeDecoder decoder, String serializedClassName) {
    Intrinsics.checkNotNullParameter(serializerBase, "<this>");
    DeserializationStrategy serializer = serializerBase.findPolymorphicSerializerOrNull(decoder, serializedClassName);
    if (serializer != null) {
      return serializer;
    }
    // throwSubtypeNotRegistered always throws. The following throw null is there only because Java
    // requires the method to end in a return or throw.
    AbstractPolymorphicSerializerKt.throwSubtypeNotRegistered(serializedClassName, serializerBase.getBaseClass());
    throw null;
  }

  /**
   * Returns the serializer registered for the runtime class of value under this polymorphic base.
   * Otherwise it throws with the value's class name and the base class.
   */
  public static final SerializationStrategy polymorphicSerializerOrThrow(AbstractPolymorphicSerializer serializerBase, Encoder baseClass, Object value) {
    Intrinsics.checkNotNullParameter(serializerBase, "<this>");
    Intrinsics.checkNotNullParameter(value, "value");
    SerializationStrategy polyMemberSerializer = serializerBase.findPolymorphicSerializerOrNull(baseClass, value);
    if (polyMemberSerializer != null) {
      return polyMemberSerializer;
    }
    KClass actualClass = Reflection.getOrCreateKotlinClass(value.getClass());
    KClass polyBaseType = serializerBase.getBaseClass();
    Intrinsics.checkNotNullParameter(polyBaseType, "baseClass");
    // Anonymous and local classes have no simple name, so the class's string form is used in the
    // error message instead.
    String className = actualClass.getSimpleName();
    if (className == null) {
      className = String.valueOf(actualClass);
    }
    AbstractPolymorphicSerializerKt.throwSubtypeNotRegistered(className, polyBaseType);
    throw null;
  }

  /**
   * Repackages the two components into a Kotlin Pair. The component objects are shared, not
   * copied.
   */
  public static final Pair convertPair(androidx.core.util.Pair channelValue) {
    Intrinsics.checkNotNullParameter(channelValue, "<this>");
    return new Pair(channelValue.first, channelValue.second);
  }

}
