/*
 * Collects many unrelated handlers in one class. Every instance carries an int type tag and two
 * untyped slots, primary and secondary, and each method casts those slots to what the matching
 * constructor stored, so a method works only on an instance built for its role. In the in-app
 * role, showCampaign builds a view through createCampaignView and buildInAppView, checks
 * visibility and height, then queues display with showInAppMessage. showCampaignView posts
 * auto-dismiss tasks into a per-activity map, and removeCampaign and clearCampaignCallbacks later
 * cancel them from that map. Other roles resolve notification click actions from a bundle, apply
 * RTSP session replies, forward media load events after remapping their ids, answer permission
 * channel calls, keep registries of cryptographic primitive constructors and wrappers, discover
 * transport backends, query work dependencies and clean up encrypted storage. Static helpers parse
 * system UI settings from JSON and rethrow parse failures unchecked.
 */
package app.messaging;

import B0.T_2;

import core.campaign.Campaign;
import core.config.InAppConfigMeta;
import core.payload.InAppPayload;
import core.payload.InAppPayloadBase;
import core.utils.NotificationUtils;

import D8.RemoveViewLambda;

import K2.s;

import L0.C_2;
import L0.v_2;

import M3.O0_2;

import P0.F_2;

import common.Action;
import common.PushUtils;

import encryption.StorageEncryptionState;
import encryption.StorageEncryptionVersion;

import initialisation.InitConfig;

import migration.StorageMigrator;

import model.InstanceMeta;

import parsing.ActionParser;

import pushactions.NavigationAction;

import a9.J_2;

import android.app.Activity;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.location.LocationManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.collection.SimpleArrayMap;
import androidx.core.app.ActivityCompat;
import androidx.core.provider.FontsContractCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.room.RoomSQLiteQuery;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import c0.Q;

import com.baseflow.permissionhandler.PermissionUtils;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.common.base.Ascii;
import com.google.common.collect.ImmutableList;
import com.google.crypto.tink.PrimitiveWrapper;
import com.google.crypto.tink.internal.PrimitiveConstructor;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.JSONMethodCodec;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.TaskCompletionSource;

import push.helper.RedirectionLogMessage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import s0.D_2;

import threading.GlobalResources;

import tracking.FailureTracker;

import inapp.CoreManager;
import inapp.InAppActionLambda;
import inapp.InAppManager;
import inapp.InAppShowLambda;
import inapp.InAppTrackingTask;
import inapp.InAppUtils;
import inapp.InAppViewTask;
import inapp.InstanceRegistry;
import inapp.model.GifCampaignPayload;
import inapp.model.ImageCampaignPayload;
import inapp.model.InAppViewConfig;
import inapp.view.HtmlInAppViewEngine;
import inapp.view.HtmlNudgeViewEngine;
import inapp.ViewHandlerPayloadLogMessage;
import inapp.AutoDismissScheduledLogMessage;
import inapp.RemoveAutoDismissLogMessage;
import inapp.CancelAutoDismissLogMessage;

import z0.P_2;
import z0.S_2;
import z0.X_2;

import model.SdkInstance;

import logger.Executors2;

public final class AppMessagingHandler implements MethodChannel.MethodCallHandler, EventChannel.StreamHandler, Continuation, OnCompleteListener, F_2, E0.f_2 {
    public static a9.F_2 instance;
    /**
     * Role tag, fixed at construction. Only toString branches on it: 10 gives the Insets bounds
     * form. Every other method relies on being called on an instance of the right role.
     */
    public final int type;
    /**
     * First untyped slot, whose meaning depends on the constructor. Examples are the SdkInstance
     * for the in-app roles, the Context for the permission channel, and the cached thread pool for
     * type 22.
     */
    public Object primary;
    /**
     * Second untyped slot. getLazyMap and createCctBackend reassign it lazily, and a null here is
     * what triggers their first build.
     */
    public Object secondary;

    /**
     * Generic constructor. The flag is accepted but not stored.
     */
    public AppMessagingHandler(int type, Object primary, Object secondary, boolean flag) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Turns a JSON array of DeviceOrientation names into one orientation code. Each name sets a
     * bit from the ordinal that y.e_2.c returns: 0 gives 1, 1 gives 4, 2 gives 2 and 3 gives 8. A
     * repeated name leaves the mask unchanged. An unknown name throws NoSuchFieldException, which
     * sneakyThrow rethrows without a checked declaration.
     */
    public static int parseOrientationMask(AppMessagingHandler handler, JSONArray array) {
        try {
            // Dereferencing handler makes a null handler fail here with a NullPointerException.
            handler.getClass();
            int orientation = 0;
            int mask = 0;
            // Holds the mask as it stood after the first matched name, which is that name's single
            // bit. Later names never change it.
            int firstMask = 0;
            outer:
            for (int index = 0; index < array.length(); index++) {
                String string = array.getString(index);
                // Each value is mapped to its DeviceOrientation string and compared with the
                // input. The first equal one decides the bit.
                for (int value : y.e_2.d(4)) {
                    String name = value != 1 ? value != 2 ? value != 3 ? value != 4 ? null : "DeviceOrientation.landscapeRight" : "DeviceOrientation.landscapeLeft" : "DeviceOrientation.portraitDown" : "DeviceOrientation.portraitUp";
                    if (name.equals(string)) {
                        int ordinal = y.e_2.c(value);
                        if (ordinal == 0) {
                            mask |= 1;
                        } else if (ordinal == 1) {
                            mask |= 4;
                        } else if (ordinal == 2) {
                            mask |= 2;
                        } else if (ordinal == 3) {
                            mask |= 8;
                        }
                        // the first listed orientation decides between ambiguous combinations
                        if (firstMask == 0) {
                            firstMask = mask;
                        }
                        continue outer;
                    }
                }
                // Reached only when no value's name matched the string.
                throw new NoSuchFieldException("No such DeviceOrientation: " + string);
            }
            // An empty array leaves mask 0, and the method then returns -1.
            if (mask != 0) {
                // Worked cases: bits 1 and 4 give mask 5 and return 12. Only bit 2 returns 0. Only
                // bit 4 breaks out and returns 9. All four bits (mask 15) return 13. Mask 10
                // returns 11.
                switch (mask) {
                    case 2:
                        return orientation;
                    case 3:
                    case 6:
                    case 7:
                    case 9:
                    case 12:
                    case 13:
                    case 14:
                        // For these mixed masks the first listed name picks the result: firstMask
                        // 2 gives 0, 4 gives 9 and 8 gives 8, while 1 gives 1. For example, bit 4
                        // listed before bit 2 makes mask 6 with firstMask 4 and returns 9.
                        if (firstMask != 2) {
                            if (firstMask != 4) {
                                if (firstMask != 8) {
                                    return 1;
                                }
                                return 8;
                            }
                            break;
                        }
                        return orientation;
                    case 4:
                        break;
                    case 5:
                        return 12;
                    case 8:
                        return 8;
                    case 10:
                        return 11;
                    case 11:
                        return 2;
                    case 15:
                        return 13;
                    default:
                        return 1;
                }
                // Reached by case 4 and by the mixed cases whose first listed bit was 4.
                orientation = 9;
            } else {
                orientation = -1;
            }
            return orientation;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Matches each name against every enum constant's u string. A match with ordinal 0 adds
     * TOP_OVERLAYS, ordinal 1 adds BOTTOM_OVERLAYS, and a constant with any other ordinal matches
     * but adds nothing. An empty array gives an empty list, a repeated name is added again, and an
     * unknown name throws NoSuchFieldException.
     */
    public static ArrayList parseSystemUiOverlays(AppMessagingHandler handler, JSONArray array) throws NoSuchFieldException, JSONException {
        handler.getClass();
        ArrayList overlays = new ArrayList();
        outer:
        for (int index = 0; index < array.length(); index++) {
            String string = array.getString(index);
            for (j9.b_2 overlay : j9.b_2.values()) {
                if (overlay.u.equals(string)) {
                    int ordinal = overlay.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            overlays.add(j9.b_2.BOTTOM_OVERLAYS);
                        }
                    } else {
                        overlays.add(j9.b_2.TOP_OVERLAYS);
                    }
                    continue outer;
                }
            }
            throw new NoSuchFieldException("No such SystemUiOverlay: " + string);
        }
        return overlays;
    }

    /**
     * Returns 1, 2 or 3 when y.e_2.c gives the matching value ordinal 0, 1 or 2. Any other ordinal
     * keeps the initial 4. An unknown mode throws NoSuchFieldException, which is rethrown
     * unchecked.
     */
    public static int parseSystemUiMode(AppMessagingHandler handler, String mode) {
        try {
            handler.getClass();
            int result = 4;
            for (int value : y.e_2.d(4)) {
                String name = value != 1 ? value != 2 ? value != 3 ? value != 4 ? null : "SystemUiMode.edgeToEdge" : "SystemUiMode.immersiveSticky" : "SystemUiMode.immersive" : "SystemUiMode.leanBack";
                if (name.equals(mode)) {
                    int ordinal = y.e_2.c(value);
                    if (ordinal == 0) {
                        result = 1;
                    } else if (ordinal == 1) {
                        result = 2;
                    } else if (ordinal == 2) {
                        result = 3;
                    }
                    return result;
                }
            }
            throw new NoSuchFieldException("No such SystemUiMode: " + mode);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the style from seven optional keys. JSONObject.isNull is true both for an absent key
     * and for an explicit null, so a missing colour or contrast flag becomes null and a missing
     * brightness becomes 0. Present brightness strings go through J_2.b. A present key of the
     * wrong type throws JSONException.
     */
    public static O8.i_2 parseStatusBarStyle(AppMessagingHandler handler, JSONObject object) throws JSONException {
        handler.getClass();
        return new O8.i_2(object.isNull("statusBarColor") ? null : Integer.valueOf(object.getInt("statusBarColor")), object.isNull("statusBarIconBrightness") ? 0 : J_2.b(object.getString("statusBarIconBrightness")), object.isNull("systemStatusBarContrastEnforced") ? null : Boolean.valueOf(object.getBoolean("systemStatusBarContrastEnforced")), object.isNull("systemNavigationBarColor") ? null : Integer.valueOf(object.getInt("systemNavigationBarColor")), object.isNull("systemNavigationBarIconBrightness") ? 0 : J_2.b(object.getString("systemNavigationBarIconBrightness")), object.isNull("systemNavigationBarDividerColor") ? null : Integer.valueOf(object.getInt("systemNavigationBarDividerColor")), object.isNull("systemNavigationBarContrastEnforced") ? null : Boolean.valueOf(object.getBoolean("systemNavigationBarContrastEnforced")));
    }

    /**
     * Auto-dismiss runs only when payload.dismissInterval is positive. It is in seconds, so 5 posts the task
     * 5000 ms ahead on the main thread.
     */
    public static final void showCampaignView(AppMessagingHandler handler, FrameLayout frameLayout, InAppPayloadBase payload, View view, Activity activity) {
        // In this role, primary holds the SdkInstance and secondary holds the per-activity map of
        // pending dismiss tasks built by the type 24 constructor.
        SdkInstance sdkInstance = (SdkInstance) handler.primary;
        Executors2.log(sdkInstance.logger, 0, null, null, new ViewHandlerPayloadLogMessage(handler, payload, 3), 7);
        if (payload.dismissInterval > 0L) {
            Context applicationContext = activity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            String name = activity.getClass().getName();
            // The dismiss task is given the frame, the view, the handler and the payload, together
            // with the application context and the activity class name.
            app.inapp3.CampaignAssetTask dismissTask = new app.inapp3.CampaignAssetTask(frameLayout, view, handler, payload, applicationContext, name);
            String activityName = activity.getClass().getName();
            // Maps an activity class name to the set of AutoDismissCache records. removeCampaign
            // and clearCampaignCallbacks read this map to cancel these same runnables.
            Map callbacks = (Map) handler.secondary;
            boolean containsKey = callbacks.containsKey(activityName);
            String campaignId = payload.campaignId;
            if (containsKey) {
                Set set = (Set) callbacks.get(activity.getClass().getName());
                if (set != null) {
                    set.add(new D7.AutoDismissCache(campaignId, dismissTask));
                }
            } else {
                // The first record for an activity creates a new mutable set holding just this
                // record.
                callbacks.put(activity.getClass().getName(), kotlin.collections.SetsKt.mutableSetOf(new D7.AutoDismissCache[]{new D7.AutoDismissCache(campaignId, dismissTask)}));
            }
            // The record is stored before posting. removeCallbacks in removeCampaign or
            // clearCampaignCallbacks can then find and cancel this exact runnable by reference.
            GlobalResources.mainThread.postDelayed(dismissTask, payload.dismissInterval * 1000);
            AutoDismissScheduledLogMessage message = new AutoDismissScheduledLogMessage(handler, activity, 0);
            Executors2.log(sdkInstance.logger, 0, null, null, message, 7);
        }
    }

    /**
     * Maps a child media event to the outer timeline. windowIndex is shifted by holder.d, so
     * window 2 with holder.d 3 gives 5. periodId is rewritten by periodId.a with a pair of
     * holder.b and the original periodId.a. A non-null periodId with no entry in holder.c of equal
     * d gives null, and the callers then drop the event. A null periodId passes through as null.
     */
    public Pair resolveOffsetPair(int windowIndex, P0.A_2 periodId) {
        S_2 holder = (S_2) this.primary;
        P0.A_2 childPeriodId = null;
        if (periodId != null) {
            int index = 0;
            while (true) {
                // Linear scan. The first entry whose d equals periodId.d is enough, and later
                // entries are not checked.
                if (index < holder.c.size()) {
                    if (((P0.A_2) holder.c.get(index)).d != periodId.d) {
                        index++;
                        continue;
                    }
                    Object uid = holder.b;
                    int ignored = X_2.k;
                    childPeriodId = periodId.a(Pair.create(uid, periodId.a));
                } else {
                    childPeriodId = null;
                }
                if (childPeriodId == null) {
                    return null;
                }
                break;
            }
        }
        return Pair.create(windowIndex + holder.d, childPeriodId);
    }

    /**
     * Creates an extension extractor by reflection. The AtomicBoolean in secondary serves both as
     * the lock and as a sticky flag: after one ClassNotFoundException, every later call returns
     * null without asking the supplier again. Other lookup errors are wrapped in RuntimeException
     * and leave the flag clear.
     */
    public X0.o_2 createExtractor(Object... arguments) {
        Constructor constructor;
        synchronized (this.secondary) {
            if (((AtomicBoolean) this.secondary).get()) {
                constructor = null;
            } else {
                try {
                    // While the flag is clear, the supplier's g() runs inside the lock on every
                    // call. Nothing here caches the returned constructor.
                    constructor = ((s) this.primary).g();
                } catch (ClassNotFoundException e) {
                    ((AtomicBoolean) this.secondary).set(true);
                    constructor = null;
                } catch (Exception e) {
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }
        if (constructor == null) {
            return null;
        }
        // Instantiation happens outside the lock, so concurrent callers can build extractors in
        // parallel. Any constructor failure becomes IllegalStateException.
        try {
            return (X0.o_2) constructor.newInstance(arguments);
        } catch (Exception e) {
            throw new IllegalStateException("Unexpected error creating extractor", e);
        }
    }

    /**
     * Chooses the view builder by payload.g ordinal: 0 uses one of two template builders picked by
     * payload class, 1 uses the native engine, and any other value throws NoWhenBranchMatchedException.
     */
    public View buildInAppView(Context context, InAppPayloadBase payload, InAppViewConfig viewCreationMeta) {
        // The native path below catches every Throwable, logs it, records a reason code for three
        // exception types and returns null. Exceptions from the two template builders propagate to
        // the caller. createCampaignView, the caller here, logs them and hands them to
        // ViewFailureTracker.
        int ordinal = payload.campaignType.ordinal();
        SdkInstance sdkInstance = (SdkInstance) this.primary;
        View view;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            v7.NativeViewEngine engine = new v7.NativeViewEngine(context, sdkInstance, (InAppPayload) payload, viewCreationMeta);
            InAppPayload nativePayload = engine.payload;
            SdkInstance engineSdkInstance = engine.sdkInstance;
            view = null;
            try {
                Executors2.log(engineSdkInstance.logger, 0, null, null, new v7.NativeViewEngineLogMessage(engine, 3), 7);
                Executors2.log(engineSdkInstance.logger, 0, null, null, new v7.NativeViewEngineLogMessage(engine, 4), 7);
                // inAppView is assigned here, before any of the later reads. Each later read
                // repeats the uninitialised-property check.
                engine.inAppView = engine.createPrimaryContainer(nativePayload.viewConfig);
                Executors2.log(engineSdkInstance.logger, 0, null, null, new v7.NativeViewEngineLogMessage(engine, 5), 7);
                D7.InAppAnimation animation = nativePayload.viewConfig.animation;
                if (animation != null) {
                    int entryAnimation = animation.entry;
                    if (entryAnimation != -1) {
                        // setFillAfter(true) keeps the view in the animation's end state once the
                        // entry animation finishes.
                        Animation loaded = AnimationUtils.loadAnimation(context, entryAnimation);
                        loaded.setFillAfter(true);
                        View inAppView = engine.inAppView;
                        if (inAppView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("inAppView");
                            throw null;
                        }
                        inAppView.setAnimation(loaded);
                    }
                }
                View inAppView = engine.inAppView;
                if (inAppView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("inAppView");
                    throw null;
                }
                inAppView.setClickable(true);
                // Focus falls back to the in-app view itself when the engine has no focus view.
                View focusView = engine.focusView;
                if (focusView == null) {
                    focusView = engine.inAppView;
                    if (focusView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("inAppView");
                        throw null;
                    }
                }
                RelativeLayout containerView = engine.inAppView;
                if (containerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("inAppView");
                    throw null;
                }
                // Wires back-key dismissal using the focus view and the container. These are the
                // same view when the engine had no separate focus view.
                v3.SdkHelpers.dismissOnBackKey(nativePayload, context, focusView, containerView, engineSdkInstance);
                RelativeLayout resultView = engine.inAppView;
                if (resultView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("inAppView");
                    throw null;
                }
                view = resultView;
            } catch (Throwable e) {
                Executors2.log(engineSdkInstance.logger, 1, e, null, new v7.NativeViewEngineLogMessage(engine, 6), 4);
                // Only these three exception types record a reason code. Any other failure is only
                // logged, and every failure leaves view null for the return.
                if (e instanceof UnsupportedOperationException) {
                    InstanceRegistry.getCoreManager(engineSdkInstance).trackFailure(nativePayload, "IMP_GIF_LIB_MIS");
                } else if (e instanceof A7.ImageFetchException) {
                    InstanceRegistry.getCoreManager(engineSdkInstance).trackFailure(nativePayload, "IMP_IMG_FTH_FLR");
                } else if (e instanceof A7.VideoFetchException) {
                    InstanceRegistry.getCoreManager(engineSdkInstance).trackFailure(nativePayload, "IMP_VDO_FTH_FLR");
                }
            }
        } else {
            // Template path: an ImageCampaignPayload uses HtmlNudgeViewEngine, and any other
            // payload is cast to GifCampaignPayload. A payload of an unrelated class therefore
            // fails here with ClassCastException.
            view = payload instanceof ImageCampaignPayload ? new HtmlNudgeViewEngine(context, sdkInstance, (ImageCampaignPayload) payload, viewCreationMeta).createInApp()
                    : new HtmlInAppViewEngine(context, sdkInstance, (GifCampaignPayload) payload, viewCreationMeta).createInApp();
        }
        return view;
    }

    /**
     * Builds, once and under the instance lock, an unmodifiable copy of the HashMap in primary.
     * Every later call returns that same copy, so changes made to primary afterwards are not seen.
     */
    public synchronized Map getLazyMap() {
        if (((Map) this.secondary) == null) {
            this.secondary = Collections.unmodifiableMap(new HashMap((HashMap) this.primary));
        }
        return (Map) this.secondary;
    }

    /**
     * Resolves what a notification click should do from the bundle in primary. The action-array
     * key wins outright. After it comes a non-blank web URL, with the first of the two URL keys
     * taking precedence. Failing both, a screen action is built from the whole bundle. Any
     * exception is logged and gives null.
     */
    public A6.NotificationClickAction buildNotificationAction() {
        Bundle bundle = (Bundle) this.primary;
        SdkInstance sdkInstance = (SdkInstance) this.secondary;
        try {
            Executors2.log(sdkInstance.logger, 0, null, null, new RedirectionLogMessage(this, 0), 7);
            if (bundle.containsKey("moe_action")) {
                Executors2.log(sdkInstance.logger, 0, null, null, new RedirectionLogMessage(this, 1), 7);
                // Returns whatever the action-array path yields, including null, without falling
                // back to the URL or screen branches.
                return parseMoEActions();
            }
            Executors2.log(sdkInstance.logger, 0, null, null, new RedirectionLogMessage(this, 2), 7);
            X5.ClickActionBuilder actionBuilder = new X5.ClickActionBuilder(sdkInstance, 1);
            // A URL that is present but blank falls through to the screen action instead of
            // building a URI.
            String string = bundle.containsKey("moe_webUrl") ? bundle.getString("moe_webUrl") : bundle.containsKey("gcm_webUrl") ? bundle.getString("gcm_webUrl") : null;
            if (string != null && !kotlin.text.StringsKt.isBlank(string)) {
                Uri uri = Uri.parse(string);
                Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
                return actionBuilder.uriAction(uri);
            }
            return actionBuilder.screenAction(bundle);
        } catch (Exception e) {
            Executors2.log(sdkInstance.logger, 1, e, null, new RedirectionLogMessage(this, 3), 4);
            return null;
        }
    }

    /**
     * Walks the actions array in order and returns the result for the first NavigationAction only.
     * Non-navigation actions before it are skipped, and later entries are never looked at. An
     * empty array or an array without a navigation action gives null, and any parse error is
     * logged and gives null.
     */
    public A6.NotificationClickAction parseMoEActions() {
        try {
            JSONArray actions = PushUtils.getActions((Bundle) this.primary);
            if (actions.length() == 0) {
                return null;
            }
            ActionParser parser = new ActionParser();
            for (int index = 0; index < actions.length(); index++) {
                JSONObject jsonObject = actions.getJSONObject(index);
                Intrinsics.checkNotNullExpressionValue(jsonObject, "getJSONObject(...)");
                Action action = parser.parse(jsonObject);
                if (action instanceof NavigationAction) {
                    return buildActionForType((NavigationAction) action);
                }
            }
            return null;
        } catch (Exception e) {
            Executors2.log(((SdkInstance) this.secondary).logger, 1, e, null, new RedirectionLogMessage(this, 4), 4);
            return null;
        }
    }

    /**
     * Branches on the hash of navigationType and confirms the match with equals. deepLink and
     * richLanding parse navigationUrl and append every bundle entry as a query parameter; a bundle
     * {id=7}, for example, adds id=7 to the URI. screenName builds a screen action from the
     * bundle, or gives null without one. Any other type gives null.
     */
    public A6.NotificationClickAction buildActionForType(NavigationAction navigationAction) {
        A6.NotificationClickAction action;
        X5.ClickActionBuilder actionBuilder = new X5.ClickActionBuilder((SdkInstance) this.secondary, 1);
        String navigationType = navigationAction.navigationType;
        int hashCode = navigationType.hashCode();
        Bundle bundle = navigationAction.keyValuePairs;
        if (hashCode != -417556201) {
            if (hashCode != 628280070 ? hashCode == 1778710939 && navigationType.equals("richLanding") : navigationType.equals("deepLink")) {
                Uri uri = Uri.parse(navigationAction.navigationUrl);
                if (bundle == null || bundle.isEmpty()) {
                    Intrinsics.checkNotNull(uri);
                } else {
                    Uri.Builder builder = uri.buildUpon();
                    for (String key : bundle.keySet()) {
                        // Values are read with getString, so an entry that is not a String is read
                        // as null.
                        builder.appendQueryParameter(key, bundle.getString(key));
                    }
                    uri = builder.build();
                    Intrinsics.checkNotNullExpressionValue(uri, "build(...)");
                }
                return actionBuilder.uriAction(uri);
            }
        } else if (navigationType.equals("screenName")) {
            if (bundle != null) {
                action = actionBuilder.screenAction(bundle);
                return action;
            }
            return null;
        }
        action = null;
        return action;
    }

    /**
     * Only queues the work on the SDK task handler. The dismiss-listener runnable runs later, not
     * before this returns.
     */
    public void registerInAppListener(InAppConfigMeta inAppConfigMeta, String activityName, Context context) {
        ((SdkInstance) this.primary).taskHandler.executeRunnable(new t7.CampaignDismissRunnable(this, context, inAppConfigMeta, activityName));
    }

    /**
     * Applies a session description reply. It takes the session range if present, keeps only
     * tracks whose encoding is in the list below, and starts a loader for each kept track. It then
     * reports the duration to the source. A bad range or no playable track reports an error
     * through client.u.O and stops before any loader is created.
     */
    public void setupRtspSession(L0.e_2 response) {
        // Default timing, used when the description has no range attribute.
        C_2 timing = C_2.c;
        String range = (String) ((L0.F_2) response.w).a.get("range");
        L0.n_2 client = (L0.n_2) this.secondary;
        if (range != null) {
            try {
                timing = C_2.a(range);
            } catch (D_2 e) {
                client.u.O("SDP format error.", e);
                return;
            }
        }
        Uri uri = client.B;
        ImmutableList.Builder tracksBuilder = new ImmutableList.Builder();
        for (int index = 0; index < ((L0.F_2) response.w).b.size(); index++) {
            L0.c_2 mediaDescription = (L0.c_2) ((L0.F_2) response.w).b.get(index);
            boolean supported = true;
            // Encodings are compared after Ascii.toUpperCase, so the case labels must stay in that form; an
            // encoding missing from this list silently drops its track.
            switch (Ascii.toUpperCase(mediaDescription.j.b)) {
                case "AC3":
                case "AMR":
                case "AMR-WB":
                case "H263-1998":
                case "H263-2000":
                case "H264":
                case "H265":
                case "L16":
                case "L8":
                case "MP4A-LATM":
                case "MP4V-ES":
                case "MPEG4-GENERIC":
                case "OPUS":
                case "PCMA":
                case "PCMU":
                case "VP8":
                case "VP9":
                    break;
                default:
                    supported = false;
                    break;
            }
            if (supported) {
                tracksBuilder.add(new L0.w_2((L0.o_2) response.v, mediaDescription, uri));
            }
        }
        ImmutableList tracks = tracksBuilder.build();
        if (tracks.isEmpty()) {
            client.u.O("No playable track.", (Throwable) null);
            return;
        }
        T_2 listener = client.u;
        listener.getClass();
        // Each kept track gets a loader at its position in the kept list. The loader is added to
        // period.y and started with b(), and the index counts kept tracks, not the original
        // descriptions.
        for (int index = 0; index < tracks.size(); index++) {
            L0.w_2 track = (L0.w_2) tracks.get(index);
            L0.s period = (L0.s) listener.v;
            L0.r_2 loader = new L0.r_2(period, track, index, period.B);
            period.y.add(loader);
            loader.b();
        }
        f3.i_2 sourceListener = L0.s.m((L0.s) listener.v);
        sourceListener.getClass();
        // The duration comes from stop minus start, passed through v0.s.M. When stop equals the
        // sentinel -9223372036854775807L (Long.MIN_VALUE + 1), G becomes false and H true;
        // otherwise G is true and H false.
        long startTimeMs = timing.a;
        long stopTimeMs = timing.b;
        long durationUs = v0.s.M(stopTimeMs - startTimeMs);
        v_2 source = (v_2) sourceListener.v;
        source.F = durationUs;
        source.G = !(stopTimeMs == -9223372036854775807L);
        source.H = stopTimeMs == -9223372036854775807L;
        source.I = false;
        source.v();
        // Set only after the source is updated. The early returns above leave J unchanged.
        client.J = true;
    }

    /**
     * Ends a wrapped action mode. It tells the wrapped callback first, drops the pending R_3
     * callback from the decor view when Q is set, and fades P to alpha 0 after cancelling any
     * running fade. It then clears O, requests insets again and finally calls delegate.I().
     */
    public void finishActionMode(J6.a_2 mode) {
        i_2 callbackWrapper = (i_2) this.primary;
        n.e_2 wrappedMode = callbackWrapper.g(mode);
        ((ActionMode.Callback) callbackWrapper.u).onDestroyActionMode(wrappedMode);
        k.v_2 delegate = (k.v_2) this.secondary;
        if (delegate.Q != null) {
            delegate.F.getDecorView().removeCallbacks(delegate.R_3);
        }
        if (delegate.P != null) {
            ViewPropertyAnimatorCompat animator = delegate.S;
            if (animator != null) {
                animator.cancel();
            }
            ViewPropertyAnimatorCompat fadeOut = ViewCompat.animate(delegate.P);
            fadeOut.alpha(0.0f);
            // The new fade replaces S, so a later call can cancel it. Its listener receives this
            // handler.
            delegate.S = fadeOut;
            fadeOut.setListener(new k.m_2(2, this));
        }
        delegate.O = null;
        ViewGroup viewGroup = delegate.V_3;
        ViewCompat.requestApplyInsets(viewGroup);
        delegate.I();
    }

    /**
     * Ignored once client.G is set. A reply with an empty method list, or one containing 2, calls
     * client.A.w with client.B and client.E. Any other list reports that DESCRIBE is unsupported.
     */
    public void checkDescribeSupport(D5.c_2 response) {
        L0.n_2 client = (L0.n_2) this.secondary;
        if (client.G != null) {
            return;
        }
        ImmutableList supportedMethods = (ImmutableList) response.v;
        if (supportedMethods.isEmpty() || supportedMethods.contains(2)) {
            client.A.w(client.B, client.E);
        } else {
            client.u.O("DESCRIBE not supported.", (Throwable) null);
        }
    }

    public void resumeRtsp() {
        L0.n_2 client = (L0.n_2) this.secondary;
        v0.a_2.j(client.I == 2);
        client.I = 1;
        client.L = false;
        long pendingSeekPositionUs = client.M;
        if (pendingSeekPositionUs != -9223372036854775807L) {
            client.o(v0.s.Z(pendingSeekPositionUs));
        }
    }

    public void startPlayback(O0_2 response) {
        L0.n_2 client = (L0.n_2) this.secondary;
        int state = client.I;
        v0.a_2.j(state == 1 || state == 2);
        client.I = 2;
        if (client.G == null) {
            // The monitor fires at half of client.F; for example, F 60000 gives 30000. It is
            // created only while client.G is null, and its w flag keeps it from being posted
            // twice.
            long interval = client.F / 2L;
            L0.m_2 keepAliveMonitor = new L0.m_2(client, interval);
            client.G = keepAliveMonitor;
            if (!keepAliveMonitor.w) {
                keepAliveMonitor.w = true;
                keepAliveMonitor.u.postDelayed(keepAliveMonitor, interval);
            }
        }
        // Resetting M to the sentinel means a later resumeRtsp finds no pending position to apply.
        client.M = -9223372036854775807L;
        T_2 listener = client.v;
        long startPositionUs = v0.s.M(((C_2) response.u).a);
        ImmutableList trackTimings = (ImmutableList) response.v_3;
        listener.getClass();
        // Collects the paths of the tracks the reply lists. Each path is passed to v0.a_2.h before
        // it is kept.
        ArrayList trackPaths = new ArrayList(trackTimings.size());
        for (int index = 0; index < trackTimings.size(); index++) {
            String path = ((L0.D_2) trackTimings.get(index)).c.getPath();
            v0.a_2.h(path);
            trackPaths.add(path);
        }
        int loadInfoIndex = 0;
        L0.s period;
        // Any loader whose path is missing from the reply clears G on the source and calls v().
        // While q(period) holds, it also sets K and calls d, s and g on the period.
        while (true) {
            period = (L0.s) listener.v;
            if (loadInfoIndex >= L0.s.l(period).size()) {
                break;
            }
            if (!trackPaths.contains(((L0.q_2) L0.s.l(period).get(loadInfoIndex)).a().getPath())) {
                v_2 source = (v_2) L0.s.m(period).v;
                source.G = false;
                source.v();
                if (L0.s.q(period)) {
                    period.K = true;
                    L0.s.d(period);
                    L0.s.s(period);
                    L0.s.g(period);
                }
            }
            loadInfoIndex++;
        }
        // For each timing, the loadable comes from the first loader with d false whose URI equals
        // the timing's URI. A timing with no such loader is skipped.
        for (int timingIndex = 0; timingIndex < trackTimings.size(); timingIndex++) {
            L0.D_2 trackTiming = (L0.D_2) trackTimings.get(timingIndex);
            Uri uri = trackTiming.c;
            int loaderIndex = 0;
            L0.f_2 dataLoadable;
            while (true) {
                ArrayList loaders = period.y;
                if (loaderIndex >= loaders.size()) {
                    dataLoadable = null;
                    break;
                }
                if (!((L0.r_2) loaders.get(loaderIndex)).d) {
                    L0.q_2 loadInfo = ((L0.r_2) loaders.get(loaderIndex)).a;
                    if (loadInfo.a().equals(uri)) {
                        dataLoadable = loadInfo.b;
                        break;
                    }
                }
                loaderIndex++;
            }
            if (dataLoadable != null) {
                long rtpTimestamp = trackTiming.a;
                // The timestamp and the sequence number are written only while the extractor's h
                // flag is false. A sentinel timestamp is left unwritten, but the sequence number
                // is still applied.
                if (rtpTimestamp != -9223372036854775807L) {
                    L0.g_2 extractor = dataLoadable.B;
                    extractor.getClass();
                    if (!extractor.h) {
                        dataLoadable.B.i = rtpTimestamp;
                    }
                } else {
                    dataLoadable.getClass();
                }
                int sequenceNumber = trackTiming.b;
                L0.g_2 sequenceExtractor = dataLoadable.B;
                sequenceExtractor.getClass();
                if (!sequenceExtractor.h) {
                    dataLoadable.B.j = sequenceNumber;
                }
                // The start position and timestamp are stored on the loadable only when q(period)
                // holds and a(period) equals r(period).
                if (L0.s.q(period) && L0.s.a(period) == L0.s.r(period)) {
                    dataLoadable.E = startPositionUs;
                    dataLoadable.F = rtpTimestamp;
                }
            }
        }
        // The final step uses the same predicates. With q true and a equal to r, it calls d then
        // s. With q true and a different from r, it calls d then t(r). Without q, it calls t(f)
        // and g only when f is not the sentinel and P is set.
        if (L0.s.q(period)) {
            if (L0.s.a(period) == L0.s.r(period)) {
                L0.s.d(period);
                L0.s.s(period);
            } else {
                L0.s.d(period);
                period.t(L0.s.r(period));
            }
        } else if (L0.s.f(period) != -9223372036854775807L && period.P) {
            period.t(L0.s.f(period));
            L0.s.g(period);
        }
    }

    /**
     * Requests insets on V_3 first. It then reuses one Menu wrapper per menuBuilder from the x
     * map, creating and caching the wrapper on first sight, so repeated prepares hand the callback
     * the same wrapper.
     */
    public boolean onPrepareActionMode2(J6.a_2 mode, o.m_2 menuBuilder) {
        ViewGroup viewGroup = ((k.v_2) this.secondary).V_3;
        ViewCompat.requestApplyInsets(viewGroup);
        i_2 callbackWrapper = (i_2) this.primary;
        n.e_2 wrappedMode = callbackWrapper.g(mode);
        SimpleArrayMap menus = (SimpleArrayMap) callbackWrapper.x;
        Menu menu = (Menu) menus.get(menuBuilder);
        if (menu == null) {
            menu = new o.C_2((Context) callbackWrapper.v, menuBuilder);
            menus.put(menuBuilder, menu);
        }
        return ((ActionMode.Callback) callbackWrapper.u).onPrepareActionMode(wrappedMode, menu);
    }

    public void applySessionConfig(T_2 response) {
        L0.n_2 client = (L0.n_2) this.secondary;
        v0.a_2.j(client.I != -1);
        client.I = 1;
        B0.L_2 sessionHeader = (B0.L_2) response.v;
        client.E = (String) sessionHeader.w;
        client.F = sessionHeader.v;
        client.l();
    }

    /**
     * Deleting pref_moe_encrypted is best effort; its failure is logged and
     * v3.SdkHelpers.clearCachedStorage still runs.
     */
    public void clearEncryptedStorage(Context context, SdkInstance sdkInstance, StorageEncryptionVersion storageEncryption) {
        // The version argument feeds only this log message. The cleanup below does not depend on
        // it.
        R6.StorageDecryptionLogMessage message = new R6.StorageDecryptionLogMessage(this, 7, storageEncryption);
        Executors2.log(sdkInstance.logger, 0, null, null, message, 7);
        try {
            Executors2.log(sdkInstance.logger, 0, null, null, Z6.StorageMigrationLogMessage.DECRYPT_STARTED, 7);
            try {
                Executors2.log(sdkInstance.logger, 0, null, null, Z6.StorageMigrationLogMessage.DELETING_ENCRYPTED_PREFERENCES, 7);
                Executors2.log(sdkInstance.logger, 0, null, null, new D8.StorageFileLogMessage("pref_moe_encrypted", 8), 7);
                context.deleteSharedPreferences("pref_moe_encrypted");
            } catch (Throwable e) {
                Executors2.log(sdkInstance.logger, 1, e, null, Z6.StorageMigrationLogMessage.DELETE_PREFERENCES_FAILED, 4);
            }
            // If clearCachedStorage throws, the completed log is skipped and the outer catch logs
            // a decrypt failure.
            v3.SdkHelpers.clearCachedStorage(context, sdkInstance);
            Executors2.log(sdkInstance.logger, 0, null, null, Z6.StorageMigrationLogMessage.DECRYPT_COMPLETED, 7);
        } catch (Throwable e) {
            Executors2.log(sdkInstance.logger, 1, e, null, Z6.StorageMigrationLogMessage.DECRYPT_FAILED, 4);
        }
    }

    /**
     * Moves storage back to non-encrypted. It first runs the migrator with NON_ENCRYPTED, then
     * calls copyData with two CoreStorage objects, one built on a copy of the SdkInstance with
     * encryption off and the same network config. Finally it closes both databases and deletes the
     * interactions database. Copy failures are logged, and the storage cache entry for the app id
     * is dropped either way.
     */
    public void deleteInteractionData(Context context, SdkInstance sdkInstance) {
        Executors2.log(sdkInstance.logger, 0, null, null, new Z6.StorageEncryptionLogMessage(this, 0), 7);
        StorageMigrator migrator = new StorageMigrator(context, sdkInstance, 1);
        StorageEncryptionVersion storageEncryption = StorageEncryptionVersion.NON_ENCRYPTED;
        Executors2.log(sdkInstance.logger, 0, null, null, new Z6.StorageMigrationLogMessage(14, migrator), 7);
        migrator.migrate(storageEncryption);
        try {
            Executors2.log(sdkInstance.logger, 0, null, null, new Z6.StorageMigrationLogMessage(16, migrator), 7);
            InitConfig config = new InitConfig(sdkInstance.instanceMeta.appId);
            config.storageSecurityConfig.storageEncryption.isEnabled = false;
            logconfig.NetworkConfig networkConfig = sdkInstance.initConfig.networkConfig;
            // checkNotNullParameter throws on a null network config before the copy instance is
            // built.
            Intrinsics.checkNotNullParameter(networkConfig, "<set-?>");
            config.networkConfig = networkConfig;
            SdkInstance instanceCopy = new SdkInstance(sdkInstance.instanceMeta, config, sdkInstance.remoteConfig);
            a7.CoreStorage copyStorage = new a7.CoreStorage(context, instanceCopy);
            a7.CoreStorage storage = new a7.CoreStorage(context, sdkInstance);
            a7.CoreStorage.copyData(context, instanceCopy, sdkInstance, copyStorage, storage);
            ((a7.InteractionsDatabase) copyStorage.database.helper).getWritableDatabase().close();
            ((a7.InteractionsDatabase) storage.database.helper).getWritableDatabase().close();
            // Both writable handles are closed above, before this delete runs.
            context.deleteDatabase("MOEInteractions");
            Executors2.log(sdkInstance.logger, 0, null, null, new Z6.StorageMigrationLogMessage(17, migrator), 7);
        } catch (Throwable e) {
            Executors2.log(sdkInstance.logger, 1, e, null, new Z6.StorageMigrationLogMessage(18, migrator), 4);
        }
        SdkInstance migratorInstance = migrator.sdkInstance;
        // The removal is synchronised on the StorageProvider class and runs whether or not the
        // copy above succeeded.
        synchronized (Z6.StorageProvider.class) {
            Z6.StorageProvider.storageCache.remove(migratorInstance.instanceMeta.appId);
        }
        Executors2.log(migrator.sdkInstance.logger, 0, null, null, new Z6.StorageMigrationLogMessage(15, migrator), 7);
    }

    /**
     * Reports a font request result on the executor in secondary, never on the calling thread.
     * Status 0 hands event.a to the callback, and any other status is handed to S.a_2 with the
     * callback.
     */
    public void dispatchEvent(S.g_2 event) {
        int status = event.b;
        java.util.concurrent.Executor executor = (java.util.concurrent.Executor) this.secondary;
        FontsContractCompat.FontRequestCallback callback = (FontsContractCompat.FontRequestCallback) this.primary;
        if (status == 0) {
            executor.execute(new z4.b_2(callback, 28, event.a));
        } else {
            executor.execute(new S.a_2(status, 0, callback));
        }
    }

    /**
     * Registers one constructor per pair of key class and primitive class. Registering an equal
     * object again is a no-op, with equality checked in both directions. A non-equal object for a
     * taken pair throws GeneralSecurityException and leaves the first one in place.
     */
    public void registerPrimitiveConstructor(PrimitiveConstructor primitiveConstructor) throws GeneralSecurityException {
        H4.n_2 index = new H4.n_2(primitiveConstructor.getKeyClass(), primitiveConstructor.getPrimitiveClass());
        HashMap constructors = (HashMap) this.primary;
        if (!constructors.containsKey(index)) {
            constructors.put(index, primitiveConstructor);
            return;
        }
        PrimitiveConstructor existing = (PrimitiveConstructor) constructors.get(index);
        if (!existing.equals(primitiveConstructor) || !primitiveConstructor.equals(existing)) {
            throw new GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: " + index);
        }
    }

    /**
     * Follows the same rule as registerPrimitiveConstructor, but is keyed by the wrapper's input
     * primitive class and stored in secondary. A null wrapper is rejected up front.
     */
    public void registerPrimitiveWrapper(PrimitiveWrapper wrapper) throws GeneralSecurityException {
        if (wrapper == null) {
            throw new NullPointerException("wrapper must be non-null");
        }
        Class inputClass = wrapper.getInputPrimitiveClass();
        HashMap wrappers = (HashMap) this.secondary;
        if (!wrappers.containsKey(inputClass)) {
            wrappers.put(inputClass, wrapper);
            return;
        }
        PrimitiveWrapper existing = (PrimitiveWrapper) wrappers.get(inputClass);
        if (!existing.equals(wrapper) || !wrapper.equals(existing)) {
            throw new GeneralSecurityException("Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type" + inputClass);
        }
    }

    /**
     * Cancels every pending auto-dismiss task for every activity and empties each set. The
     * activity keys stay in the map with empty sets.
     */
    public void clearCampaignCallbacks() {
        SdkInstance sdkInstance = (SdkInstance) this.primary;
        Executors2.log(sdkInstance.logger, 0, null, null, new InAppTrackingTask(this, 12), 7);
        for (Set set : (Collection<Set>) ((Map) this.secondary).values()) {
            Intrinsics.checkNotNull(set);
            // iterate a copy, entries are removed from the set inside the loop
            for (D7.AutoDismissCache record : new ArrayList<D7.AutoDismissCache>((Set<D7.AutoDismissCache>) set)) {
                CancelAutoDismissLogMessage message = new CancelAutoDismissLogMessage(this, record, 0);
                Executors2.log(sdkInstance.logger, 0, null, null, message, 7);
                // removeCallbacks matches by runnable reference, so this cancels exactly the task
                // posted in showCampaignView.
                GlobalResources.mainThread.removeCallbacks(record.dismissRunnable);
                set.remove(record);
            }
        }
    }

    /**
     * Cancels the auto-dismiss tasks of one campaign in one activity. An activity with no set does
     * nothing beyond the first log. A campaign with no record leaves the set untouched, and
     * records of other campaigns stay scheduled.
     */
    public void removeCampaign(String activityName, String campaignId) {
        Intrinsics.checkNotNullParameter(campaignId, "campaignId");
        SdkInstance sdkInstance = (SdkInstance) this.primary;
        Executors2.log(sdkInstance.logger, 0, null, null, new RemoveAutoDismissLogMessage(this, campaignId, 1), 7);
        Map callbacks = (Map) this.secondary;
        Set set = (Set) callbacks.get(activityName);
        if (set != null) {
            // Matches are first gathered into a separate list, so removing them from the set
            // cannot disturb the iteration.
            Iterable iterable = (Set) callbacks.get(activityName);
            ArrayList matching;
            if (iterable != null) {
                matching = new ArrayList();
                for (Object item : iterable) {
                    if (Intrinsics.areEqual(((D7.AutoDismissCache) item).campaignId, campaignId)) {
                        matching.add(item);
                    }
                }
            } else {
                matching = null;
            }
            l6.ViewHandlerValueLogMessage message = new l6.ViewHandlerValueLogMessage(this, 27, matching);
            Executors2.log(sdkInstance.logger, 0, null, null, message, 7);
            if (matching != null) {
                Iterator iterator = matching.iterator();
                while (iterator.hasNext()) {
                    D7.AutoDismissCache record = (D7.AutoDismissCache) iterator.next();
                    CancelAutoDismissLogMessage recordMessage = new CancelAutoDismissLogMessage(this, record, 1);
                    Executors2.log(sdkInstance.logger, 0, null, null, recordMessage, 7);
                    GlobalResources.mainThread.removeCallbacks(record.dismissRunnable);
                    set.remove(record);
                }
            }
            Executors2.log(sdkInstance.logger, 0, null, null, new InAppActionLambda(this, campaignId, set, 8), 7);
        }
    }

    /**
     * Queues RemoveViewLambda on the UI thread and returns. Only a failure to queue is caught
     * here, not one inside the lambda.
     */
    public void scheduleViewCheck(InAppConfigMeta inAppConfigMeta, Context context, View view) {
        SdkInstance sdkInstance = (SdkInstance) this.primary;
        try {
            Executors2.log(sdkInstance.logger, 0, null, null, new InAppTrackingTask(this, 13), 7);
            NotificationUtils.runOnUiThread(new RemoveViewLambda(inAppConfigMeta, this, context, view, 3));
        } catch (Throwable e) {
            Executors2.log(sdkInstance.logger, 1, e, null, new InAppTrackingTask(this, 17), 4);
        }
    }

    /**
     * Persists the state under two keys suffixed with the app id; app id A1, for example, gives
     * is_storage_encryption_enabledA1. The state is saved as its ordinal in an int, and the
     * version as its enum name in a string.
     */
    public void saveEncryptionState(StorageEncryptionState encryptionState, StorageEncryptionVersion storageEncryption) {
        SdkInstance sdkInstance = (SdkInstance) this.secondary;
        Z6.StorageEncryptionLogMessage message = new Z6.StorageEncryptionLogMessage(this, 1);
        Executors2.log(sdkInstance.logger, 0, null, null, message, 7);
        // Initialisation has to come before getPreferences is used.
        Z6.StorageProvider.ensureInitialised();
        InstanceMeta instanceMeta = sdkInstance.instanceMeta;
        String instanceId = instanceMeta.appId;
        Context context = (Context) this.primary;
        storage.Preferences preferences = Z6.StorageProvider.getPreferences(context);
        String key = "is_storage_encryption_enabled".concat(instanceId);
        // The ordinal is what gets stored, so reordering the StorageEncryptionState constants changes the meaning
        // of saved values.
        preferences.putInt(encryptionState.ordinal(), key);
        String stateInstanceId = instanceMeta.appId;
        Z6.StorageProvider.getPreferences(context).putString("core_moengage_pref_state".concat(stateInstanceId), storageEncryption.name());
    }

    /**
     * Queues on the single-thread executor from the type 22 constructor, so submitted tasks run
     * one at a time in order. Only a failure of submit itself, such as a rejection, is logged. A
     * throw inside the runnable is captured in the discarded Future and is not reported.
     */
    public void submitTask(Runnable runnable) {
        try {
            ((ExecutorService) this.secondary).submit(runnable);
        } catch (Throwable e) {
            com.google.android.material.datepicker.i_2 logger = Executors2.companion;
            Executors2.log(1, e, null, new core.AsyncHandlerLogMessage(this, 1), 4);
        }
    }

    /**
     * Each media event override follows this shape. It remaps through resolveOffsetPair and drops
     * the event when that gives null. Otherwise it posts a task carrying the remapped pair to c()
     * on the v0.q_2 held in the j field of secondary. This one uses z0.O_2 with tag 1, and v uses
     * tag 0.
     */
    @Override
    public void b(int windowIndex, P0.A_2 periodId, M0.g_2 mediaLoadData) {
        Pair pair = resolveOffsetPair(windowIndex, periodId);
        if (pair != null) {
            ((v0.q_2) ((l4.m_2) this.secondary).j).c(new z0.O_2(this, pair, mediaLoadData, 1));
        }
    }

    /**
     * Differs from i and q only in the tag passed to P_2: 2 here, 0 in i and 1 in q.
     */
    @Override
    public void e(int windowIndex, P0.A_2 periodId, P0.s loadEventInfo, M0.g_2 mediaLoadData) {
        Pair pair = resolveOffsetPair(windowIndex, periodId);
        if (pair != null) {
            ((v0.q_2) ((l4.m_2) this.secondary).j).c(new P_2(this, pair, loadEventInfo, mediaLoadData, 2));
        }
    }

    /**
     * Keeps the first task unless it succeeded with a bundle holding the google.messenger key. In
     * that case a second rpc.a call is made with the bundle in secondary, and its success-mapped
     * task replaces the result. Failed tasks and other results pass through unchanged.
     */
    @Override
    public Object then(Task task) {
        g3.b_2 rpc = (g3.b_2) this.primary;
        rpc.getClass();
        if (task.isSuccessful()) {
            BaseBundle bundle = (Bundle) task.getResult();
            if (bundle != null && bundle.containsKey("google.messenger")) {
                task = rpc.a((Bundle) this.secondary).onSuccessTask(g3.h_2.w, g3.d_2.x);
            }
        }
        return task;
    }

    /**
     * Answers permission channel calls, using the context and permission manager from the type 2
     * constructor. Most methods parse the argument as an integer code, while requestPermissions
     * reads a list of codes. Unknown methods get notImplemented.
     */
    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        Context context = (Context) this.primary;
        F2.b_2 permissionManager = (F2.b_2) this.secondary;
        String method = (String) call.method;
        method.getClass();
        Object arguments = call.arguments;
        switch (method) {
            case "shouldShowRequestPermissionRationale":
                // A non-numeric argument throws NumberFormatException out of the handler.
                int permission = Integer.parseInt(arguments.toString());
                FragmentActivity activity = permissionManager.w;
                if (activity == null) {
                    Log.d("permissions_handler", "Unable to detect current Activity.");
                    result.error("PermissionHandler.PermissionManager", "Unable to detect current Android Activity.", null);
                    return;
                } else {
                    // Null means the code maps to no Android permission, and an empty list means
                    // none is declared in the manifest; both answer false. Otherwise only the
                    // first manifest name is asked about.
                    ArrayList names = PermissionUtils.getManifestNames(activity, permission);
                    if (names == null) {
                        Log.d("permissions_handler", "No android specific permissions needed for: " + permission);
                        result.success(Boolean.FALSE);
                        return;
                    } else if (names.isEmpty()) {
                        Log.d("permissions_handler", "No permissions found in manifest for: " + permission + " no need to show request rationale");
                        result.success(Boolean.FALSE);
                        return;
                    } else {
                        result.success(Boolean.valueOf(ActivityCompat.shouldShowRequestPermissionRationale(permissionManager.w, (String) names.get(0))));
                        return;
                    }
                }
            case "checkPermissionStatus":
                result.success(Integer.valueOf(permissionManager.c(Integer.parseInt(arguments.toString()))));
                return;
            case "openAppSettings":
                // A failing startActivity answers false, not an error. Only a null context is
                // reported as an error.
                if (context != null) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.addCategory("android.intent.category.DEFAULT");
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        intent.addFlags(268435456);
                        intent.addFlags(1073741824);
                        intent.addFlags(8388608);
                        context.startActivity(intent);
                        result.success(Boolean.TRUE);
                        return;
                    } catch (Exception e) {
                        result.success(Boolean.FALSE);
                        return;
                    }
                }
                Log.d("permissions_handler", "Context cannot be null.");
                result.error("PermissionHandler.AppSettingsManager", "Android context cannot be null.", null);
                return;
            case "checkServiceStatus":
                int service = Integer.parseInt(arguments.toString());
                if (context == null) {
                    Log.d("permissions_handler", "Context cannot be null.");
                    result.error("PermissionHandler.ServiceManager", "Android context cannot be null.", null);
                    return;
                }
                // Codes 3, 4 and 5 all answer from the system location switch. On API 28 and up
                // the answer comes from LocationManager.isLocationEnabled. Below that it comes
                // from the secure location_mode setting, and a missing setting leaves 0.
                if (service == 3 || service == 4 || service == 5) {
                    int status = 0;
                    if (Build.VERSION.SDK_INT >= 28) {
                        LocationManager locationManager = (LocationManager) context.getSystemService(LocationManager.class);
                        if (locationManager != null) {
                            status = locationManager.isLocationEnabled() ? 1 : 0;
                        }
                    } else {
                        try {
                            if (Settings.Secure.getInt(context.getContentResolver(), "location_mode") != 0) {
                                status = 1;
                            }
                        } catch (Settings.SettingNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    result.success(Integer.valueOf(status));
                    return;
                }
                // Bluetooth answers 1 or 0 from the adapter's enabled flag.
                if (service == 21) {
                    result.success(Integer.valueOf(((BluetoothManager) context.getSystemService("bluetooth")).getAdapter().isEnabled() ? 1 : 0));
                    return;
                }
                // Code 16 always answers 1. Any code not handled above and not 8 answers 2.
                if (service != 8) {
                    if (service == 16) {
                        result.success(1);
                        return;
                    } else {
                        result.success(2);
                        return;
                    }
                }
                // For the phone code, each of these answers 2: no telephony feature, no
                // TelephonyManager, phone type 0, or no activity that resolves a CALL intent. With
                // a handler present, SIM state 5 answers 1 and any other state answers 0. The tel
                // URI is only resolved; no call is started.
                PackageManager packageManager = context.getPackageManager();
                if (!packageManager.hasSystemFeature("android.hardware.telephony")) {
                    result.success(2);
                    return;
                }
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                if (telephonyManager == null || telephonyManager.getPhoneType() == 0) {
                    result.success(2);
                    return;
                }
                Intent callIntent = new Intent("android.intent.action.CALL");
                callIntent.setData(Uri.parse("tel:123123"));
                List activities = Build.VERSION.SDK_INT >= 33 ? packageManager.queryIntentActivities(callIntent, PackageManager.ResolveInfoFlags.of(0)) : packageManager.queryIntentActivities(callIntent, 0);
                if (activities.isEmpty()) {
                    result.success(2);
                    return;
                } else if (telephonyManager.getSimState() != 5) {
                    result.success(0);
                    return;
                } else {
                    result.success(1);
                    return;
                }
            case "requestPermissions":
                List list = (List) arguments;
                B2.f_2 resultCallback = new B2.f_2(result, 4);
                // x counts outstanding runtime permissions. A non-zero count means an earlier
                // request is still waiting, so this one is refused.
                if (permissionManager.x > 0) {
                    result.error("PermissionHandler.PermissionManager", "A request for permissions is already running, please wait for it to finish before doing another request (note that you can request multiple permissions at the same time).", null);
                    return;
                }
                if (permissionManager.w == null) {
                    Log.d("permissions_handler", "Unable to detect current Activity.");
                    result.error("PermissionHandler.PermissionManager", "Unable to detect current Android Activity.", null);
                    return;
                }
                // Reset before the loop: y collects each requested code's result, and x restarts
                // at 0.
                permissionManager.v = resultCallback;
                permissionManager.y = new HashMap();
                permissionManager.x = 0;
                ArrayList permissionsToRequest = new ArrayList();
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    Integer requested = (Integer) iterator.next();
                    // An already granted code (status 1) gets 1 without being requested.
                    // containsKey keeps the first result for a repeated code.
                    if (permissionManager.c(requested.intValue()) == 1) {
                        if (!permissionManager.y.containsKey(requested)) {
                            permissionManager.y.put(requested, 1);
                        }
                    } else {
                        ArrayList manifestNames = PermissionUtils.getManifestNames(permissionManager.w, requested);
                        if (manifestNames == null || manifestNames.isEmpty()) {
                            if (!permissionManager.y.containsKey(requested)) {
                                permissionManager.y.put(requested, 0);
                                // A code without a manifest entry gets 0, except code 22 below API
                                // 30, which gets 2.
                                if (requested.intValue() == 22 && Build.VERSION.SDK_INT < 30) {
                                    permissionManager.y.put(requested, 2);
                                } else {
                                    permissionManager.y.put(requested, 0);
                                }
                            }
                        } else {
                            int requestedValue = requested.intValue();
                            int sdkInt = Build.VERSION.SDK_INT;
                            // These codes open a settings screen through permissionManager.e with
                            // their own request code instead of joining the runtime request. This
                            // loop does not raise x for them.
                            if (requestedValue == 16) {
                                permissionManager.e(209, "android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                            } else if (sdkInt >= 30 && requested.intValue() == 22) {
                                permissionManager.e(210, "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                            } else if (requested.intValue() == 23) {
                                permissionManager.e(211, "android.settings.action.MANAGE_OVERLAY_PERMISSION");
                            } else if (sdkInt >= 26 && requested.intValue() == 24) {
                                permissionManager.e(212, "android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                            } else if (requested.intValue() == 27) {
                                permissionManager.e(213, "android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS");
                            } else if (sdkInt >= 31 && requested.intValue() == 34) {
                                permissionManager.e(214, "android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                            } else if (requested.intValue() == 37 || requested.intValue() == 0) {
                                // The calendar codes depend on d(). When it holds, both calendar
                                // permissions are requested and x grows by 2; otherwise the code
                                // is answered 0.
                                if (permissionManager.d()) {
                                    permissionsToRequest.add("android.permission.WRITE_CALENDAR");
                                    permissionsToRequest.add("android.permission.READ_CALENDAR");
                                    permissionManager.x += 2;
                                } else {
                                    permissionManager.y.put(requested, 0);
                                }
                            } else {
                                permissionsToRequest.addAll(manifestNames);
                                // x grows by the number of manifest names. For example, one code
                                // with two names plus another with one make x equal 3.
                                permissionManager.x = manifestNames.size() + permissionManager.x;
                            }
                        }
                    }
                }
                // All runtime permissions go out in one batch with request code 24.
                if (permissionsToRequest.size() > 0) {
                    ActivityCompat.requestPermissions(permissionManager.w, (String[]) permissionsToRequest.toArray(new String[0]), 24);
                }
                B2.f_2 pendingCallback = permissionManager.v;
                // If x is still 0 after the loop, for instance when every code was already granted
                // or answered without a request, y is sent at once. Otherwise no answer is sent
                // from here.
                if (pendingCallback != null && permissionManager.x == 0) {
                    pendingCallback.v.success(permissionManager.y);
                    return;
                }
                return;
            default:
                result.notImplemented();
                return;
        }
    }

    /**
     * Remapped the same way as b and e, with tag 0 for P_2.
     */
    @Override
    public void i(int windowIndex, P0.A_2 periodId, P0.s loadEventInfo, M0.g_2 mediaLoadData) {
        Pair pair = resolveOffsetPair(windowIndex, periodId);
        if (pair != null) {
            ((v0.q_2) ((l4.m_2) this.secondary).j).c(new P_2(this, pair, loadEventInfo, mediaLoadData, 0));
        }
    }

    /**
     * Forwards a load error: the IOException and wasCanceled travel with the remapped pair in
     * P0.D_2. Nothing is forwarded when the remapping gives null.
     */
    @Override
    public void j(int windowIndex, P0.A_2 periodId, P0.s loadEventInfo, M0.g_2 mediaLoadData, IOException error, boolean wasCanceled) {
        Pair pair = resolveOffsetPair(windowIndex, periodId);
        if (pair != null) {
            ((v0.q_2) ((l4.m_2) this.secondary).j).c(new P0.D_2(this, pair, loadEventInfo, mediaLoadData, error, wasCanceled, 2));
        }
    }

    /**
     * Calls delegate.v.f with delegate.z, then clears the sink that onListen stored in G.
     */
    @Override
    public void onCancel(Object arguments) {
        N5.d_2 delegate = (N5.d_2) this.primary;
        delegate.v.f(delegate.z);
        ((N5.d_2) this.primary).G = null;
    }

    /**
     * Once its task completes, whatever the outcome, removes the completion source from owner.e
     * under the owner.f lock.
     */
    @Override
    public void onComplete(Task task) {
        s4.h_2 owner = (s4.h_2) this.primary;
        TaskCompletionSource completionSource = (TaskCompletionSource) this.secondary;
        synchronized (owner.f) {
            owner.e.remove(completionSource);
        }
    }

    /**
     * Only logs and queues InAppShowLambda on the UI thread. The view is not shown by the time
     * this returns.
     */
    public void showInAppMessage(Activity activity, View view, InAppPayloadBase payload, boolean isShowOnConfigChange) {
        Intrinsics.checkNotNullParameter(payload, "payload");
        Executors2.log(((SdkInstance) this.primary).logger, 0, null, null, new ViewHandlerPayloadLogMessage(this, payload, 0), 7);
        NotificationUtils.runOnUiThread(new InAppShowLambda(this, payload, isShowOnConfigChange, activity, view));
    }

    /**
     * A TV device type adds no parameter. Any other type adds device_type with the enum's
     * toString.
     */
    public void appendDeviceType(Uri.Builder builder, coremodel.DeviceType deviceType) {
        if (deviceType != coremodel.DeviceType.TV) {
            Executors2.log(((SdkInstance) this.primary).logger, 0, null, null, new app.inapp.DeferredLog(this, 28, deviceType), 7);
            builder.appendQueryParameter("device_type", deviceType.toString());
        }
    }

    /**
     * A null osType adds nothing. Otherwise the value is appended as the os type query parameter.
     */
    public void appendOsType(Uri.Builder builder, F6.InAppBaseRequest request) {
        i7.PlatformInfo platformInfo = request.platformInfo;
        String osType = platformInfo.osType;
        if (osType == null) {
            return;
        }
        Executors2.log(((SdkInstance) this.primary).logger, 0, null, null, new app.inapp.DeferredLog(this, 29, osType), 7);
        builder.appendQueryParameter("moe_os_type", platformInfo.osType);
    }

    /**
     * Remapped like the other overrides, with tag 1 for P_2.
     */
    @Override
    public void q(int windowIndex, P0.A_2 periodId, P0.s loadEventInfo, M0.g_2 mediaLoadData) {
        Pair pair = resolveOffsetPair(windowIndex, periodId);
        if (pair != null) {
            ((v0.q_2) ((l4.m_2) this.secondary).j).c(new P_2(this, pair, loadEventInfo, mediaLoadData, 1));
        }
    }

    /**
     * Checks that a campaign can be shown and shows it. Every exit except successful display and a
     * missing activity ends in FailureTracker.trackShowFailure for this payload.
     */
    public void showCampaign(Context context, Campaign campaign, InAppPayloadBase payload) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(campaign, "campaign");
        SdkInstance sdkInstance = (SdkInstance) this.primary;
        Executors2.log(sdkInstance.logger, 0, null, null, new ViewHandlerPayloadLogMessage(this, payload, 4), 7);
        // The view is built before any visibility check. A build failure is therefore tracked even
        // when another campaign is showing.
        View view = createCampaignView(payload, InAppUtils.getDisplayInfo(context));
        if (view == null) {
            l6.ViewHandlerValueLogMessage message = new l6.ViewHandlerValueLogMessage(this, 26, campaign);
            Executors2.log(sdkInstance.logger, 0, null, null, message, 7);
            FailureTracker.trackShowFailure(payload, sdkInstance);
            return;
        }
        CoreManager statsLogger = InstanceRegistry.getCoreManager(sdkInstance);
        // While InAppManager.inAppVisible is set, only NON_INTRUSIVE campaigns may go on; the others are logged as
        // blocked by a visible campaign.
        if (!campaign.meta.displayType.equals("NON_INTRUSIVE") && InAppManager.inAppVisible) {
            ViewHandlerPayloadLogMessage message = new ViewHandlerPayloadLogMessage(this, payload, 6);
            Executors2.log(sdkInstance.logger, 3, null, null, message, 6);
            statsLogger.trackFailure(payload, "IMP_ANTR_CMP_VISB");
        } else {
            ViewHandlerPayloadLogMessage message = new ViewHandlerPayloadLogMessage(this, payload, 7);
            Executors2.log(sdkInstance.logger, 3, null, null, message, 6);
            // If canShowCampaign refuses, nothing specific is recorded here, and control falls
            // through to trackShowFailure.
            if (InAppUtils.canShowCampaign(context, sdkInstance, campaign, payload)) {
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                // A view exactly as tall as the display fits. For example, heightPixels 2000 with
                // a measured height of 2100 records IMP_HGT_EXD_DEVC.
                if (displayMetrics.heightPixels >= InAppUtils.measureView(view).height) {
                    ViewHandlerPayloadLogMessage fitsMessage = new ViewHandlerPayloadLogMessage(this, payload, 8);
                    Executors2.log(sdkInstance.logger, 3, null, null, fitsMessage, 6);
                    ViewHandlerPayloadLogMessage displayMessage = new ViewHandlerPayloadLogMessage(this, payload, 9);
                    Executors2.log(sdkInstance.logger, 0, null, null, displayMessage, 7);
                    InAppManager manager = InAppManager.INSTANCE;
                    Activity activity = InAppManager.getCurrentActivityOrNull();
                    // A missing current activity records IMP_SCR_REF_NULL and returns without
                    // calling trackShowFailure.
                    if (activity == null) {
                        InstanceRegistry.getCoreManager(sdkInstance).trackFailure(payload, "IMP_SCR_REF_NULL");
                        return;
                    }
                    sdkInstance.initConfig.getClass();
                    showInAppMessage(activity, view, payload, false);
                    return;
                }
                Executors2.log(sdkInstance.logger, 3, null, null, new InAppTrackingTask(this, 4), 6);
                statsLogger.trackFailure(payload, "IMP_HGT_EXD_DEVC");
            }
        }
        FailureTracker.trackShowFailure(payload, sdkInstance);
    }

    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        N5.d_2 delegate = (N5.d_2) this.primary;
        delegate.G = events;
        if (delegate.u == null) {
            events.error("NO_ACTIVITY", null, null);
            return;
        }
        if (!delegate.c()) {
            ((N5.d_2) this.primary).g();
            return;
        }
        ((N5.d_2) this.primary).i();
    }

    /**
     * Built on the application context of InAppManager.getCurrentActivity(); a failure is recorded against the payload and
     * gives null.
     */
    public View createCampaignView(InAppPayloadBase payload, InAppViewConfig viewCreationMeta) {
        SdkInstance sdkInstance = (SdkInstance) this.primary;
        Intrinsics.checkNotNullParameter(payload, "payload");
        View view;
        try {
            Executors2.log(sdkInstance.logger, 0, null, null, new ViewHandlerPayloadLogMessage(this, payload, 5), 7);
            InAppManager manager = InAppManager.INSTANCE;
            // Exceptions from the template path of buildInAppView, which that method does not
            // catch, also land in the catch below.
            Context applicationContext = InAppManager.getCurrentActivity().getApplicationContext();
            Intrinsics.checkNotNull(applicationContext);
            view = buildInAppView(applicationContext, payload, viewCreationMeta);
        } catch (Throwable e) {
            Executors2.log(sdkInstance.logger, 1, e, null, new InAppTrackingTask(this, 3), 4);
            t7.ViewFailureTracker.trackFailure(e, payload, sdkInstance);
            view = null;
        }
        return view;
    }

    @Override
    public String toString() {
        // Only type 10 has a custom form, printing the two Insets as lower and upper bounds. Every
        // other role uses Object.toString.
        switch (this.type) {
            case 10:
                return "Bounds{lower=" + ((androidx.core.graphics.Insets) this.primary) + " upper=" + ((androidx.core.graphics.Insets) this.secondary) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Handles an in-app view that is expected on screen. A null view is looked up by viewId in the
     * current activity's window, and false is returned if it is still missing. Otherwise it queues
     * the view check and the dismiss listener, then cancels the campaign's auto-dismiss tasks for
     * the current activity and returns true. Any throw gives false.
     */
    public boolean displayInApp(InAppConfigMeta inAppConfigMeta, Context context, View view) {
        SdkInstance sdkInstance = (SdkInstance) this.primary;
        try {
            Executors2.log(sdkInstance.logger, 0, null, null, new InAppViewTask(this, inAppConfigMeta, 0), 7);
            if (view == null) {
                InAppManager manager = InAppManager.INSTANCE;
                Activity activity = InAppManager.getCurrentActivityOrNull();
                if (activity != null) {
                    Window window = activity.getWindow();
                    view = window != null ? window.findViewById(inAppConfigMeta.viewId) : null;
                }
            }
            if (view == null) {
                Executors2.log(sdkInstance.logger, 0, null, null, new InAppTrackingTask(this, 7), 7);
                return false;
            }
            Context applicationContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            scheduleViewCheck(inAppConfigMeta, applicationContext, view);
            // The two steps before removeCampaign only queue work. removeCampaign cancels the
            // timers synchronously, before true is returned.
            registerInAppListener(inAppConfigMeta, InAppManager.getCurrentActivityName(), context);
            removeCampaign(InAppManager.getCurrentActivityName(), inAppConfigMeta.campaignId);
            Executors2.log(sdkInstance.logger, 0, null, null, new InAppViewTask(this, inAppConfigMeta, 1), 7);
            return true;
        } catch (Throwable e) {
            Executors2.log(sdkInstance.logger, 1, e, null, new InAppTrackingTask(this, 8), 4);
            return false;
        }
    }

    /**
     * Same remapping as b, but builds z0.O_2 with tag 0.
     */
    @Override
    public void v(int windowIndex, P0.A_2 periodId, M0.g_2 mediaLoadData) {
        Pair pair = resolveOffsetPair(windowIndex, periodId);
        if (pair != null) {
            ((v0.q_2) ((l4.m_2) this.secondary).j).c(new z0.O_2(this, pair, mediaLoadData, 0));
        }
    }

    /**
     * Logs and queues InAppActionLambda on the UI thread. Only a failure to queue is caught.
     */
    public void showInAppForActivity(Activity activity, InAppConfigMeta inAppConfigMeta) {
        SdkInstance sdkInstance = (SdkInstance) this.primary;
        Intrinsics.checkNotNullParameter(inAppConfigMeta, "inAppConfigMeta");
        try {
            Executors2.log(sdkInstance.logger, 0, null, null, new InAppViewTask(this, inAppConfigMeta, 2), 7);
            NotificationUtils.runOnUiThread(new InAppActionLambda(inAppConfigMeta, this, activity));
        } catch (Throwable e) {
            Executors2.log(sdkInstance.logger, 1, e, null, new InAppTrackingTask(this, 9), 4);
        }
    }

    /**
     * Runs on the cached thread pool from the type 22 constructor, so tasks can run concurrently
     * and in any order. Only a failure to hand the task off is logged here.
     */
    public void executeTask(Runnable runnable) {
        try {
            ((ExecutorService) this.primary).execute(runnable);
        } catch (Throwable e) {
            com.google.android.material.datepicker.i_2 logger = Executors2.companion;
            Executors2.log(1, e, null, new core.AsyncHandlerLogMessage(this, 0), 4);
        }
    }

    /**
     * Looks up a backend factory by name. On first use it reads the service metadata of
     * TransportBackendDiscovery and builds a name-to-class map in secondary. The map is kept even
     * when empty, so the metadata is read only once per instance.
     */
    public CctBackendFactory createCctBackend(String backendName) {
        if (((Map) this.secondary) == null) {
            Context context = (Context) this.primary;
            Bundle bundle = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                } else {
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, (Class<?>) TransportBackendDiscovery.class), 128);
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
            }
            // Without metadata the map is empty, and every lookup returns null.
            Map backends = bundle == null ? Collections.emptyMap() : null;
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
            } else {
                HashMap map = new HashMap();
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    // Keys with the backend: prefix name a class, and the value lists backend
                    // names separated by commas. For example, key backend:pkg.Impl with value "a,
                    // b," maps a and b to pkg.Impl. The -1 split keeps the trailing empty piece,
                    // which the isEmpty test drops. A name listed under two keys keeps the class
                    // seen last.
                    if ((value instanceof String) && key.startsWith("backend:")) {
                        for (String name : ((String) value).split(",", -1)) {
                            String trimmed = name.trim();
                            if (!trimmed.isEmpty()) {
                                // substring(8) drops exactly the eight characters of backend:.
                                map.put(trimmed, key.substring(8));
                            }
                        }
                    }
                }
                backends = map;
            }
            this.secondary = backends;
        }
        String className = (String) ((Map) this.secondary).get(backendName);
        if (className == null) {
            return null;
        }
        try {
            // Needs a no-argument constructor. Every reflection failure is logged and gives null.
            return (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", "Class " + className + " is not found.", e);
            return null;
        } catch (IllegalAccessException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
            return null;
        } catch (InstantiationException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
            return null;
        } catch (NoSuchMethodException e) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
            return null;
        } catch (InvocationTargetException e) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
            return null;
        }
    }

    /**
     * Returns the work_spec_id of every dependency row with the given prerequisite_id. A null id
     * binds SQL NULL, and since a comparison with NULL is never true, that gives an empty list.
     */
    public ArrayList getDependentWorkIds(String prerequisiteId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1);
        if (prerequisiteId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, prerequisiteId);
        }
        WorkDatabase database = (WorkDatabase_Impl) this.primary;
        // Room rejects this blocking query when it runs inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        ArrayList workIds;
        try {
            workIds = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                workIds.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
        } finally {
            // The cursor and the pooled query are released even when reading throws.
            cursor.close();
            query.release();
        }
        return workIds;
    }

    /**
     * The argument order is secondary, type, primary.
     */
    public AppMessagingHandler(Object secondary, int type, Object primary) {
        this.type = type;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Type 14: the payload map goes in primary and the push service in secondary.
     */
    public AppMessagingHandler(Map payload, push.ServiceType pushService) {
        this.type = 14;
        Intrinsics.checkNotNullParameter(pushService, "pushService");
        this.primary = payload;
        this.secondary = pushService;
    }

    /**
     * Type 2, used by onMethodCall. appSettings and serviceStatus are not kept.
     */
    public AppMessagingHandler(Context context, j8.b_2 appSettings, F2.b_2 permissionManager, k8.s serviceStatus) {
        this.type = 2;
        this.primary = context;
        this.secondary = permissionManager;
    }

    /**
     * Type 21. Installs on holder.v a Q that wraps this handler.
     */
    public AppMessagingHandler(m9.a_2 source, Q holder) {
        this.type = 21;
        this.primary = source;
        this.secondary = holder;
        holder.v = new Q(13, this);
    }

    /**
     * Type 0, used by getDependentWorkIds. primary is the database queried there.
     */
    public AppMessagingHandler(WorkDatabase_Impl database) {
        this.type = 0;
        this.primary = database;
        this.secondary = new b_2(database, 0);
    }

    /**
     * Type 20, used by buildNotificationAction and its helpers: the bundle goes in primary and the
     * SdkInstance in secondary.
     */
    public AppMessagingHandler(Bundle bundle, SdkInstance sdkInstance) {
        this.type = 20;
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        this.primary = bundle;
        this.secondary = sdkInstance;
    }

    /**
     * Type 16. Turns off auto handwriting on the view on API 33 and up, and registers this handler
     * as callback.v.
     */
    public AppMessagingHandler(View view, InputMethodManager inputMethodManager, Q callback) {
        this.type = 16;
        if (Build.VERSION.SDK_INT >= 33) {
            view.setAutoHandwritingEnabled(false);
        }
        this.secondary = view;
        this.primary = inputMethodManager;
        callback.v = this;
    }

    /**
     * Sets up the slots by type. 7 leaves both null, and 13 stores two AtomicIntegers. 22 stores a
     * cached pool for executeTask and a single-thread executor for submitTask. 25 puts a HashMap
     * only in primary. Any other type gets two HashMaps, the shape that
     * registerPrimitiveConstructor and registerPrimitiveWrapper expect.
     */
    public AppMessagingHandler(int type) {
        this.type = type;
        switch (type) {
            case 7:
                break;
            case 13:
                this.primary = new AtomicInteger();
                this.secondary = new AtomicInteger();
                break;
            case 22:
                this.primary = Executors.newCachedThreadPool();
                this.secondary = Executors.newSingleThreadExecutor();
                break;
            case 25:
                this.primary = new HashMap();
                break;
            default:
                this.primary = new HashMap();
                this.secondary = new HashMap();
                break;
        }
    }

    /**
     * Type 3. Copies both registry maps into new HashMaps, so later registrations here do not
     * touch registry's maps.
     */
    public AppMessagingHandler(H4.o_2 registry) {
        this.type = 3;
        this.primary = new HashMap(registry.a);
        this.secondary = new HashMap(registry.b);
    }

    /**
     * Type 24, the in-app view role. The synchronized LinkedHashMap is the per-activity
     * auto-dismiss map.
     */
    public AppMessagingHandler(SdkInstance sdkInstance) {
        this.type = 24;
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        this.primary = sdkInstance;
        this.secondary = Collections.synchronizedMap(new LinkedHashMap());
    }

    /**
     * For type 5, secondary is set to null explicitly, the state that createCctBackend reads as
     * not yet discovered.
     */
    public AppMessagingHandler(Context context, int type) {
        this.type = type;
        switch (type) {
            case 5:
                this.secondary = null;
                this.primary = context;
                break;
            default:
                this.primary = context;
                break;
        }
    }

    /**
     * Type 8. The caller's map becomes secondary as is.
     */
    public AppMessagingHandler(SdkInstance sdkInstance, Map map) {
        this.type = 8;
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        this.primary = sdkInstance;
        this.secondary = map;
    }

    /**
     * Type 18. Opens the flutter/platform method channel with the JSON codec and routes its calls
     * to f4.b_2.
     */
    public AppMessagingHandler(BinaryMessenger messenger) {
        this.type = 18;
        f4.b_2 callHandler = new f4.b_2(6, this);
        MethodChannel channel = new MethodChannel(messenger, "flutter/platform", JSONMethodCodec.INSTANCE);
        this.primary = channel;
        channel.setMethodCallHandler(callHandler);
    }

    /**
     * Type 4, for the RTSP steps. The client goes in secondary, and primary comes from
     * v0.s.n(null).
     */
    public AppMessagingHandler(L0.n_2 client) {
        this.type = 4;
        this.secondary = client;
        this.primary = v0.s.n(null);
    }

    /**
     * Type 11, for createExtractor. The flag starts false, so the first call tries the lookup.
     */
    public AppMessagingHandler(s constructorSupplier) {
        this.type = 11;
        this.primary = constructorSupplier;
        this.secondary = new AtomicBoolean(false);
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the original throwable propagates unchanged.
        // The RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
