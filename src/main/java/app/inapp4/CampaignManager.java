/*
 * Groups several unrelated helpers behind one class that implements many callback and provider
 * interfaces; the int chosen at construction selects which flag getFlagValue reads. The static
 * helpers list the app's APK files, scan them for native libraries under lib/<abi>/, and build
 * paths and line shapes. The campaign methods look up an SdkInstance by id, or use the default
 * instance, and hand work to that instance's sync manager. When no instance is found, they only
 * log or post a callback. matchesFilter compares a tracked date attribute against a filter's
 * condition and values. The remaining overrides query codecs, message digests and a one-time clock
 * start, or return fixed results.
 */
package app.inapp4;

import kotlin.collections.EmptySet;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Path;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import campaign.model.AttributeFilter;
import campaign.model.FilterCondition;
import attributes.ValueFormat;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;

import app.inapp.DeferredLog;
import app.inapp.SwitchedSupplier;

import campaignlisteners.CampaignListener;

import campaigns.InAppCampaign;

import clock.ClockSync;

import inapp.CampaignEvents;
import com.google.android.gms.internal.measurement.P2_2;
import com.google.android.gms.internal.measurement.Q2_2;
import com.google.android.gms.internal.measurement.R2_2;
import com.google.android.gms.internal.measurement.S2_2;
import com.google.android.gms.internal.measurement.U2_2;
import com.google.android.gms.internal.measurement.Y2_2;
import com.google.android.gms.internal.measurement.Z2_2;
import com.google.android.gms.internal.measurement.a3_2;
import com.google.android.gms.internal.measurement.a4_2;
import com.google.android.gms.internal.measurement.c4_2;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.internal.measurement.w3_2;
import com.google.android.gms.internal.measurement.x3_2;
import com.google.android.gms.internal.measurement.y3_2;
import com.google.android.material.datepicker.i_2;

import datalisteners.CampaignDataListener;

import datetime.DateRange;
import datetime.DateTimeUtils;
import datetime.DefaultZone;
import datetime.UtcInstant;

import datetimeconvert.DateTimeConversions;

import app.campaign.eval.Logger;

import events.InAppEvent;

import failures.Failure;
import failures.FailureCallback;

import campaign.filter.CampaignFilter;
import filters.FilterLogMessage;

import flagvalues.ActionPayload;
import flagvalues.FlagRegistry;
import flagvalues.ValueSource;

import inapp.CampaignHandle;
import inapp.CampaignRefresh;
import inapp.ErrorHandler;
import inapp.InAppDispatchRunnable;
import inapp.InAppUtils;
import inapp.InstanceRegistry;

import interceptors.Interceptor;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.time.Clock;
import java.time.Instant;
import java.time.chrono.ChronoLocalDate;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import core.TaskJob;

import listeners.Listener;

import logger.Executors2;

import nativelibs.LoaderLogger;
import nativelibs.ZipEntryHolder;

import notifiers.CallbackRunnable;

import observers.Observer;

import pathparsing.PathParser;

import paths.FsPath;
import paths.PathBuilder;

import providers.FlagProvider;

import app.core.ops.SdkInstanceRegistry;

import reporting.ErrorReporter;

import runtime.IntrinsicsKt;

import model.SdkInstance;

import app.tasks2.TaskHandler;

import core.utils.NotificationUtils;

/**
 * A single class serves many interfaces, so most overrides ignore variant and behave the same for
 * every instance.
 */
public class CampaignManager implements FlagProvider, Observer, ValueSource, Listener, CampaignFilter, Interceptor, FailureCallback {
    public static CampaignManager instance;

    /**
     * Set once by the constructor and read only by getFlagValue: values 6 to 20 pick a specific
     * flag, and any other value falls to the default branch.
     */
    public final int variant;

    public CampaignManager(int variant) {
        this.variant = variant;
    }

    // Opens each APK (up to five attempts) and looks for lib/<abi>/<libName> in it
    public static ZipEntryHolder findNativeLib(Context context, String[] abis, String libName, LoaderLogger logger) {
        // APKs are visited in getApkPaths order, base APK first, and the first APK holding a
        // matching entry wins.
        for (String apkPath : getApkPaths(context)) {
            ZipFile zipFile = null;
            int attempt = 0;
            // If every open attempt throws IOException, zipFile stays null and this APK is skipped
            // without any log entry.
            while (attempt < 5) {
                attempt++;
                try {
                    // Mode 1 is ZipFile.OPEN_READ, so the archive is opened read-only.
                    zipFile = new ZipFile(new File(apkPath), 1);
                    break;
                } catch (IOException e) {
                }
            }
            if (zipFile != null) {
                for (int lookup = 0; lookup < 5; lookup++) {
                    // ABIs are tried in the caller's array order, so within one APK an earlier ABI
                    // is preferred over a later one.
                    for (String abi : abis) {
                        char separatorChar = File.separatorChar;
                        // With '/' as the separator, abi "x86_64" and libName "libfoo.so" give
                        // "lib/x86_64/libfoo.so".
                        String entryName = "lib" + separatorChar + abi + separatorChar + libName;
                        // Calling getClass on a null logger throws NullPointerException before any
                        // logging happens.
                        logger.getClass();
                        LoaderLogger.log("Looking for %s in APK %s...", new Object[]{entryName, apkPath});
                        ZipEntry entry = zipFile.getEntry(entryName);
                        if (entry != null) {
                            // The open ZipFile moves into the holder and is not closed here, so
                            // whoever receives the holder must close it.
                            ZipEntryHolder holder = new ZipEntryHolder(4, false);
                            holder.file = zipFile;
                            holder.entry = entry;
                            return holder;
                        }
                    }
                }
                // Only reached when no ABI matched, so only archives without a hit get closed.
                closeQuietly(zipFile);
            }
        }
        // Null means that no APK could be opened or that none contained the library for any listed
        // ABI.
        return null;
    }

    /**
     * Builds a path with one straight segment from (x1, y1) to (x2, y2).
     */
    public static Path createLinePath(float x1, float y1, float x2, float y2) {
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        return path;
    }

    /**
     * Goes through the file's string form and never asks for normalization.
     */
    public static FsPath fromFile(File file) {
        String path = file.toString();
        IntrinsicsKt.checkNotNullExpressionValue(path, "toString()");
        return fromString(path, false);
    }

    /**
     * The normalize flag is passed unchanged to PathParser.toPath. Only this method lets a caller
     * request normalization.
     */
    public static FsPath fromString(String path, boolean normalize) {
        IntrinsicsKt.checkNotNullParameter(path, "<this>");
        PathBuilder builder = new PathBuilder();
        builder.append(path);
        return PathParser.toPath(builder, normalize);
    }

    public static String[] getApkPaths(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String[] splitSourceDirs = applicationInfo.splitSourceDirs;
        // With no split APKs the result holds only the base sourceDir. With two splits it has
        // length 3: the base first, then both splits in their original order.
        if (splitSourceDirs == null || splitSourceDirs.length == 0) {
            return new String[]{applicationInfo.sourceDir};
        }
        String[] apkPaths = new String[splitSourceDirs.length + 1];
        apkPaths[0] = applicationInfo.sourceDir;
        System.arraycopy(splitSourceDirs, 0, apkPaths, 1, splitSourceDirs.length);
        return apkPaths;
    }

    public static String[] findLibAbis(Context context, String libName) {
        char separatorChar = File.separatorChar;
        // Group 1 captures one path segment containing no separator. libName is inserted unquoted,
        // so its characters are read as regex syntax. For example, "lib/arm64-v8a/libfoo.so"
        // yields "arm64-v8a".
        Pattern pattern = Pattern.compile("lib" + separatorChar + "([^\\" + File.separatorChar + "]*)" + separatorChar + libName);
        HashSet abis = new HashSet();
        for (String apkPath : getApkPaths(context)) {
            ZipFile zipFile;
            try {
                // Here each APK gets a single open attempt; one that fails is skipped.
                zipFile = new ZipFile(new File(apkPath), 1);
            } catch (IOException e) {
                continue;
            }
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                Matcher matcher = pattern.matcher(entries.nextElement().getName());
                if (matcher.matches()) {
                    abis.add(matcher.group(1));
                }
            }
            closeQuietly(zipFile);
        }
        // The set removes ABIs repeated across APKs. Array order follows HashSet iteration and not
        // APK order, and with no matches the result is an empty array.
        return (String[]) abis.toArray(new String[abis.size()]);
    }

    /**
     * An unknown appId returns silently. Otherwise the contexts are replaced with an empty set
     * before the CONTEXT_RESET event is logged and dispatched.
     */
    public static void resetCampaigns(String appId) {
        IntrinsicsKt.checkNotNullParameter(appId, "appId");
        SdkInstance instance = SdkInstanceRegistry.getInstance(appId);
        if (instance == null) {
            return;
        }
        InstanceRegistry.getSyncManager(instance).setContexts(EmptySet.INSTANCE);
        InAppEvent event = new InAppEvent("CONTEXT_RESET", InAppUtils.getUserInfo(instance));
        Executors2.log(instance.logger, 0, null, null, new SwitchedSupplier(16, event), 7);
        // Dispatch follows setContexts, so anything reacting to the event already sees the new
        // context set.
        InstanceRegistry.getMetaSyncState(instance).dispatch(event);
    }

    /**
     * Follows the same steps as resetCampaigns, but stores the caller's set and emits CONTEXT_SET.
     */
    public static void setCampaignState(String appId, Set inAppVisibility) {
        IntrinsicsKt.checkNotNullParameter(appId, "appId");
        SdkInstance instance = SdkInstanceRegistry.getInstance(appId);
        if (instance == null) {
            return;
        }
        InstanceRegistry.getSyncManager(instance).setContexts(inAppVisibility);
        InAppEvent event = new InAppEvent("CONTEXT_SET", InAppUtils.getUserInfo(instance));
        Executors2.log(instance.logger, 0, null, null, new SwitchedSupplier(16, event), 7);
        InstanceRegistry.getMetaSyncState(instance).dispatch(event);
    }

    /**
     * Always works on the default instance, whatever campaign is passed in. It does nothing if
     * there is no default instance or if in-app is disabled for it.
     */
    public static void applyInAppUpdate(Context context, InAppCampaign inAppCampaign) {
        IntrinsicsKt.checkNotNullParameter(context, "context");
        SdkInstance sdkInstance = SdkInstanceRegistry.defaultInstance;
        if (sdkInstance == null) {
            return;
        }
        if (InAppUtils.isInAppEnabled(context, sdkInstance)) {
            CampaignHandle syncManager = InstanceRegistry.getSyncManager(sdkInstance);
            SdkInstance handleInstance = syncManager.sdkInstance;
            InAppCampaign.Payload actionPayload = inAppCampaign.payload;
            // Any Throwable from logging, tracking, the id check or scheduling is caught and
            // logged through ErrorHandler, so later steps inside the try are skipped.
            try {
                Executors2.log(handleInstance.logger, 0, null, null, new CampaignRefresh(syncManager, inAppCampaign), 7);
                CampaignEvents.trackShown(context, handleInstance, (String) actionPayload.value);
                TaskHandler wrapper = handleInstance.taskHandler;
                String campaignId = (String) actionPayload.value;
                // A null campaign id throws here, and the catch below logs it, so no task is
                // scheduled.
                IntrinsicsKt.checkNotNullParameter(campaignId, "campaignId");
                wrapper.execute(new TaskJob("INAPP_UPDATE_CAMPAIGN_STATE_TASK", false, new InAppDispatchRunnable(context, handleInstance, campaignId, 0)));
            } catch (Throwable throwable) {
                Executors2.log(handleInstance.logger, 1, throwable, null, new ErrorHandler(21, syncManager), 4);
            }
            // Sits outside the try, so it runs whether or not the steps above failed. Its own
            // exceptions reach the caller.
            CampaignEvents.onCampaignHandled(sdkInstance, (String) actionPayload.value);
        }
    }

    /**
     * Never returns normally: the failure is thrown and then passed through sneakyThrow, so a
     * checked Throwable escapes without a throws clause.
     */
    @Override
    public Object throwUndeclared(Failure failure) {
        try {
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Records the start time only once
    @Override
    public void syncClock() throws IOException {
        // The outer lock serializes the whole check, read and store. Two callers therefore cannot
        // both see an uninitialized state and each record a start time.
        synchronized (ClockSync.outerLock) {
            Object lock = ClockSync.innerLock;
            synchronized (lock) {
                if (ClockSync.initialized) {
                    return;
                }
            }
            long time = ClockSync.currentTime();
            synchronized (lock) {
                ClockSync.startTime = time;
                ClockSync.initialized = true;
            }
        }
    }

    /**
     * When appId is unknown, nothing is dismissed and an ErrorReporter entry is the only effect.
     */
    public void dismissCampaign(Context context, String appId) {
        IntrinsicsKt.checkNotNullParameter(context, "context");
        IntrinsicsKt.checkNotNullParameter(appId, "appId");
        SdkInstance instance = SdkInstanceRegistry.getInstance(appId);
        if (instance == null) {
            i_2 defaultLogger = Executors2.companion;
            ErrorReporter.log(0, null, null, new CampaignTask(this, 4), 7);
        } else {
            InstanceRegistry.getSyncManager(instance).dismissCampaign(context);
        }
    }

    /**
     * Delegates to MediaCodecList. The index must lie in [0, getCodecCount()).
     */
    @Override
    public MediaCodecInfo getCodecInfo(int index) {
        return MediaCodecList.getCodecInfoAt(index);
    }

    /**
     * A null provider uses the default provider lookup. An unavailable algorithm throws
     * NoSuchAlgorithmException.
     */
    @Override
    public Object getDigest(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        return provider == null ? MessageDigest.getInstance(algorithm) : MessageDigest.getInstance(algorithm, provider);
    }

    /**
     * Each case reads one flag through b() and casts it. The results of the get() calls before it
     * are discarded. Cases 7, 8, 10, 11 and 17 return Boolean, 13 to 16 return Long, 12 and 19
     * return String, and 6, 9, 18, 20 and the default branch narrow a Long to int.
     */
    @Override
    public Object getFlagValue() {
        switch (this.variant) {
            case 6: {
                List flags = FlagRegistry.FLAGS;
                S2_2.v.get();
                // The (int) narrowing keeps the low 32 bits, so a stored 4294967297 comes back as
                // 1.
                return (int) ((Long) U2_2.o0.b()).longValue();
            }
            case 7: {
                List flags = FlagRegistry.FLAGS;
                Q2_2 holder = (Q2_2) P2_2.v.u.u;
                Boolean value = (Boolean) R2_2.a.b();
                // getClass throws NullPointerException if the flag is null, so this case never
                // returns null.
                value.getClass();
                return value;
            }
            case 8: {
                List flags = FlagRegistry.FLAGS;
                a4_2.v.get();
                Boolean value = (Boolean) c4_2.d.b();
                value.getClass();
                return (Boolean) value;
            }
            case 9: {
                List flags = FlagRegistry.FLAGS;
                S2_2.v.get();
                return (int) ((Long) U2_2.j0.b()).longValue();
            }
            case 10: {
                Z2_2 holder = (Z2_2) Y2_2.v.u.u;
                Boolean value = (Boolean) a3_2.c.b();
                value.getClass();
                return (Boolean) value;
            }
            case 11: {
                x3_2 holder = (x3_2) w3_2.v.u.u;
                Boolean value = (Boolean) y3_2.a.b();
                value.getClass();
                return value;
            }
            case 12: {
                List flags = FlagRegistry.FLAGS;
                S2_2.v.get();
                // Unlike the Long and Boolean cases, there is no null check here, so a null flag
                // is returned as is.
                return (String) U2_2.l.b();
            }
            case 13: {
                List flags = FlagRegistry.FLAGS;
                S2_2.v.get();
                Long value = (Long) U2_2.I.b();
                value.getClass();
                return value;
            }
            case 14: {
                List flags = FlagRegistry.FLAGS;
                S2_2.v.get();
                Long value = (Long) U2_2.c0.b();
                value.getClass();
                return value;
            }
            case 15: {
                List flags = FlagRegistry.FLAGS;
                S2_2.v.get();
                Long value = (Long) U2_2.S.b();
                value.getClass();
                return value;
            }
            case 16: {
                List flags = FlagRegistry.FLAGS;
                S2_2.v.get();
                Long value = (Long) U2_2.k.b();
                value.getClass();
                return value;
            }
            case 17: {
                List flags = FlagRegistry.FLAGS;
                l3_2 holder = (l3_2) k3_2.v.u.u;
                Boolean value = (Boolean) m3_2.a.b();
                value.getClass();
                return value;
            }
            case 18: {
                List flags = FlagRegistry.FLAGS;
                S2_2.v.get();
                return (int) ((Long) U2_2.d.b()).longValue();
            }
            case 19: {
                List flags = FlagRegistry.FLAGS;
                S2_2.v.get();
                return (String) U2_2.V.b();
            }
            case 20: {
                List flags = FlagRegistry.FLAGS;
                S2_2.v.get();
                return (int) ((Long) U2_2.g0.b()).longValue();
            }
            // Reached for every variant outside 6 to 20, including those below 6.
            default: {
                List flags = FlagRegistry.FLAGS;
                S2_2.v.get();
                return (int) ((Long) U2_2.z.b()).longValue();
            }
        }
    }

    @Override
    public int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    /**
     * Returns false for any input, null included.
     */
    public boolean isBlank(CharSequence charSequence) {
        return false;
    }

    /**
     * Always reports disabled.
     */
    @Override
    public boolean isEnabled() {
        return false;
    }

    /**
     * Always false, whatever codec name or capabilities are passed.
     */
    @Override
    public boolean isHardwareAccelerated(String name, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return false;
    }

    /**
     * A filter value in an unreadable format yields false. With no filter value, ordinal 5 matches
     * everything and ordinal 17 tests whether the attribute falls on today in the default zone.
     * Otherwise the filter value is parsed in its own format and compared by operator ordinal.
     */
    @Override
    public boolean matchesFilter(AttributeFilter campaignAttributeFilter, JsonElement attributeValue) {
        IntrinsicsKt.checkNotNullParameter(campaignAttributeFilter, "campaignAttributeFilter");
        Logger.verbose(new DeferredLog(this, 22, attributeValue));
        ValueFormat format = ValueFormat.of(campaignAttributeFilter.value);
        if (format == null) {
            Logger.verbose(new FilterLogMessage(this, 0));
            return false;
        }
        // The tracked attribute is always read as an absolute time
        ActionPayload actionPayload = new ActionPayload(JsonElementKt.getJsonPrimitive(attributeValue).getContent(), ValueFormat.ABSOLUTE);
        // attributeValue is not null-checked here; getJsonPrimitive is called on it directly.
        FilterCondition operator = campaignAttributeFilter.condition;
        JsonElement filterValue = campaignAttributeFilter.value;
        if (filterValue == null) {
            boolean matches;
            int ordinal = operator.ordinal();
            if (ordinal == 5) {
                matches = true;
            } else if (ordinal != 17) {
                matches = false;
            } else {
                UtcInstant.Companion.getClass();
                Instant instant = Clock.systemUTC().instant();
                IntrinsicsKt.checkNotNullExpressionValue(instant, "instant(...)");
                UtcInstant utcInstant = new UtcInstant(instant);
                DateTimeUtils.Companion.getClass();
                matches = actionPayload.isSameDate(DateTimeConversions.toDateTime(utcInstant, DefaultZone.get()));
            }
            return matches;
        }
        // Only the filter side uses the filter's format; the attribute keeps the absolute format
        // set above.
        DateRange filterDateTime = new ActionPayload(JsonElementKt.getJsonPrimitive(filterValue).getContent(), format).toDateTime();
        switch (operator.ordinal()) {
            case 3: {
                JsonElement endValue = campaignAttributeFilter.upperValue;
                // A range needs both ends; a missing upperValue is logged and fails instead of
                // throwing.
                if (endValue == null) {
                    Logger.verbose(new FilterLogMessage(this, 1));
                    return false;
                }
                return actionPayload.isBetween(filterDateTime, new ActionPayload(JsonElementKt.getJsonPrimitive(endValue).getContent(), format).toDateTime());
            }
            // Ordinal 12 checks that the attribute lies between the filter time and now; ordinal
            // 13 reverses the bounds, from now to the filter time.
            case 12: {
                UtcInstant.Companion.getClass();
                Instant instant = Clock.systemUTC().instant();
                IntrinsicsKt.checkNotNullExpressionValue(instant, "instant(...)");
                UtcInstant utcInstant = new UtcInstant(instant);
                DateTimeUtils.Companion.getClass();
                return actionPayload.isBetween(filterDateTime, DateTimeConversions.toDateTime(utcInstant, DefaultZone.get()));
            }
            case 13: {
                UtcInstant.Companion.getClass();
                Instant instant = Clock.systemUTC().instant();
                IntrinsicsKt.checkNotNullExpressionValue(instant, "instant(...)");
                UtcInstant utcInstant = new UtcInstant(instant);
                DateTimeUtils.Companion.getClass();
                return actionPayload.isBetween(DateTimeConversions.toDateTime(utcInstant, DefaultZone.get()), filterDateTime);
            }
            case 14:
                // Compares dates only, ignoring time of day: an attribute later on the same day as
                // the filter gives 0, so this returns false. Ordinal 15 is the mirror test for
                // earlier dates.
                return actionPayload.toDateTime().date().value.compareTo((ChronoLocalDate) filterDateTime.date().value) > 0;
            case 15:
                return actionPayload.toDateTime().date().value.compareTo((ChronoLocalDate) filterDateTime.date().value) < 0;
            case 16:
                return actionPayload.isSameDate(filterDateTime);
            default:
                // Unsupported ordinals are logged and treated as non-matching.
                Logger.verbose(new FilterLogMessage(this, 2));
                return false;
        }
    }

    /**
     * The event code and value are ignored.
     */
    @Override
    public void onEvent(int code, Serializable value) {
    }

    /**
     * Start and stop callbacks have no effect.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public boolean supportsSecurePlayback(String feature, String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // True only for the exact pair "secure-playback" and "video/avc"; the capabilities
        // argument is never consulted.
        return "secure-playback".equals(feature) && "video/avc".equals(mimeType);
    }

    /**
     * A known workspace gets a log entry and then delegates to its sync manager. For an unknown
     * one the error is reported, and a CallbackRunnable carrying the listener is posted through
     * NotificationUtils instead.
     */
    public void handleCampaign(Context context, String workspaceId, CampaignDataListener inAppCampaignData) {
        IntrinsicsKt.checkNotNullParameter(context, "context");
        IntrinsicsKt.checkNotNullParameter(workspaceId, "workspaceId");
        SdkInstance instance = SdkInstanceRegistry.getInstance(workspaceId);
        if (instance != null) {
            Executors2.log(instance.logger, 0, null, null, new CampaignTask(this, 3), 7);
            InstanceRegistry.getSyncManager(instance).handleCampaign(context, inAppCampaignData);
            return;
        }
        i_2 defaultLogger = Executors2.companion;
        ErrorReporter.log(1, null, null, new CampaignTask(this, 2), 6);
        NotificationUtils.post(new CallbackRunnable(8, inAppCampaignData));
    }

    /**
     * Uses the same lookup-or-report pattern as handleCampaign, posting a CallbackRunnable built
     * with the config listener when appId is unknown.
     */
    public void showCampaign(Context context, String appId, CampaignListener inAppCampaignConfig) {
        IntrinsicsKt.checkNotNullParameter(context, "context");
        IntrinsicsKt.checkNotNullParameter(appId, "appId");
        SdkInstance instance = SdkInstanceRegistry.getInstance(appId);
        if (instance != null) {
            Executors2.log(instance.logger, 0, null, null, new CampaignTask(this, 1), 7);
            InstanceRegistry.getSyncManager(instance).showCampaign(context, inAppCampaignConfig);
            return;
        }
        i_2 defaultLogger = Executors2.companion;
        ErrorReporter.log(1, null, null, new CampaignTask(this, 0), 6);
        NotificationUtils.post(new CallbackRunnable(7, inAppCampaignConfig));
    }

    /**
     * A null argument is ignored and an IOException from close is swallowed. Runtime exceptions
     * still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes the cast unchecked, so the throwable is rethrown unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...), although the
        // method never returns.
        throw (T) thrown;
    }
}
