package core.utils;

import android.os.Looper;

/**
 * Core utilities.
 */
public class NotificationUtils {
    protected NotificationUtils() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Whether the SDK is on for the instance, as stored. */
    public static boolean isSdkEnabled(android.content.Context context, model.SdkInstance sdkInstance) {
        return coreinstances.CoreInstanceProvider.getRepository(context, sdkInstance).localRepository.isEnabled();
    }

    /** Whether the instance may store data. */
    public static boolean isStorageEnabled(android.content.Context context, model.SdkInstance sdkInstance) {
        return coreinstances.CoreInstanceProvider.getRepository(context, sdkInstance).localRepository.isStorageEnabled();
    }

    public static String getAppId(model.SdkInstance sdkInstance) {
        return sdkInstance.instanceMeta.appId;
    }

    /** First run, a new version since the last start, or neither; the version seen is then stored. */
    public static globals.AppState getAppState(android.content.Context context) {
        android.content.SharedPreferences preferences = storage.PreferenceStore.getPreferences(context);
        int versionCode = globals.AppMeta.getAppInfo(context).versionCode;
        int stored = preferences.getInt("last_app_version", -1);
        preferences.edit().putInt("last_app_version", versionCode).apply();
        return stored == -1 ? globals.AppState.INSTALL : stored != versionCode ? globals.AppState.UPDATE : globals.AppState.NONE;
    }

    public static boolean isDebuggable(android.content.Context context) {
        return (context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Cancels the scheduled work carrying the tag: WorkManager's, and the main-thread job whose id is the tag's hash. */
    public static void cancel(android.content.Context context, String tag) {
        androidx.work.WorkManager.getInstance(context).cancelAllWorkByTag(tag);
        mainHandler.removeMessages(tag.hashCode());
    }

    /** The kind of an attribute value: text, number, boolean, date, location, JSON or array. */
    public static model.DataType getDataType(Object value) {
        if (value instanceof CharSequence) {
            return model.DataType.STRING;
        } else if (value instanceof Number) {
            return model.DataType.NUMBER;
        } else if (value instanceof Boolean) {
            return model.DataType.BOOLEAN;
        } else if (value instanceof java.util.Date) {
            return model.DataType.DATE;
        } else if (value instanceof android.location.Location || value instanceof geo.GeoLocation) {
            return model.DataType.LOCATION;
        } else if (value instanceof org.json.JSONObject || value instanceof org.json.JSONArray) {
            return model.DataType.JSON;
        } else if (value != null && value.getClass().isArray()) {
            return model.DataType.ARRAY;
        }
        return model.DataType.UNSUPPORTED;
    }

    private static final java.util.Set<String> disabledStorage = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private static final java.util.Set<String> disabledDataTracking = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private static final android.os.Handler mainHandler = threading.GlobalResources.mainThread;

    /** The instance's SDK switch, as the compliance handler last set or loaded it. */
    public static boolean isSdkEnabled(model.SdkInstance sdkInstance) {
        return coreinstances.CoreInstanceProvider.getCoreCache(sdkInstance).sdkEnabled;
    }

    /** Storage and network calls allowed for the instance. */
    public static boolean isSdkContextValid(android.content.Context context, model.SdkInstance sdkInstance) {
        return !disabledStorage.contains(sdkInstance.instanceMeta.appId);
    }

    public static boolean isDataTrackingEnabled(android.content.Context context, model.SdkInstance sdkInstance) {
        return !disabledDataTracking.contains(sdkInstance.instanceMeta.appId);
    }

    /** The compliance switches: storage/network and data tracking of one app id. */
    public static void setSdkState(String appId, boolean storageEnabled, boolean dataTrackingEnabled) {
        setIn(disabledStorage, appId, !storageEnabled);
        setIn(disabledDataTracking, appId, !dataTrackingEnabled);
    }

    private static void setIn(java.util.Set<String> set, String appId, boolean present) {
        if (present) {
            set.add(appId);
        } else {
            set.remove(appId);
        }
    }

    /** The current time as an ISO-8601 UTC timestamp with milliseconds. */
    public static String currentTimestamp() {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.ENGLISH);
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return format.format(new java.util.Date());
    }

    public static android.content.Context applicationContext(android.content.Context context) {
        android.content.Context applicationContext = context.getApplicationContext();
        return applicationContext != null ? applicationContext : context;
    }

    public static void logBundle(String tag, android.os.Bundle bundle) {
        logger.Executors2.log(5, null, null, () -> tag + " " + bundle, 0);
    }

    public static boolean areNotificationsEnabled(android.content.Context context) {
        return ((android.app.NotificationManager) context.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).areNotificationsEnabled();
    }

    /** Notifications may be posted: the runtime permission (API 33+) is granted and they are on. */
    public static boolean hasPermission(android.content.Context context) {
        if (android.os.Build.VERSION.SDK_INT >= 33 && context.checkSelfPermission("android.permission.POST_NOTIFICATIONS")
                != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return areNotificationsEnabled(context);
    }

    public static void runOnMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static android.app.PendingIntent getActivityPendingIntent(android.content.Context context, int requestCode, android.content.Intent intent) {
        return android.app.PendingIntent.getActivity(context, requestCode, intent,
                android.app.PendingIntent.FLAG_UPDATE_CURRENT | android.app.PendingIntent.FLAG_IMMUTABLE);
    }

    public static android.app.PendingIntent getBroadcastPendingIntent(android.content.Context context, int requestCode, android.content.Intent intent) {
        return android.app.PendingIntent.getBroadcast(context, requestCode, intent,
                android.app.PendingIntent.FLAG_UPDATE_CURRENT | android.app.PendingIntent.FLAG_IMMUTABLE);
    }

    /** The text as compared: unchanged when case-sensitive, else lower-cased. */
    public static String applyCase(String text, Boolean caseSensitive) {
        return Boolean.TRUE.equals(caseSensitive) ? text : text.toLowerCase(java.util.Locale.ROOT);
    }

    public static void reportError(Throwable error, errors.ErrorCategory category) {
        logger.Executors2.log(1, error, null, () -> "reportError() : " + category, 0);
    }

    public static boolean channelExists(android.content.Context context, String channelId) {
        if (android.os.Build.VERSION.SDK_INT < 26) {
            return true;
        }
        return channelId != null && ((android.app.NotificationManager) context.getSystemService(
                android.content.Context.NOTIFICATION_SERVICE)).getNotificationChannel(channelId) != null;
    }

    /** Stores an event of the instance as a data point waiting to be sent, and hands it to the trigger evaluator. */
    public static void trackEvent(android.content.Context context, model.SdkInstance sdkInstance, String name, common.AttributeBuilder attributes) {
        try {
            long now = System.currentTimeMillis();
            org.json.JSONObject attrs = attributes.build();
            org.json.JSONObject event = new org.json.JSONObject().put("name", name).put("attrs", attrs)
                    .put("time", now).put("non_interactive", !attributes.persist);
            app.core.ops.PushModuleProvider.getRepository(context, sdkInstance).addDataPoint(new entities.DataPointEntity(-1L, event.toString(), now));
            trigger.evaluator.CampaignHandler.trackEvent(context, sdkInstance, new model.Event(name, attrs));
        } catch (Throwable t) {
            logger.Executors2.log(sdkInstance.logger, 1, t, null, () -> "trackEvent() : " + name, 0);
        }
    }
    // In-app module helpers.

    /** The Glide classes in-app images need on the class path. */
    public static final String[] requiredClasses = {"com.bumptech.glide.Glide"};

    /** Now, in seconds. */
    public static long currentTime() {
        return System.currentTimeMillis() / 1000;
    }

    /** Now, in seconds. */
    public static long now() {
        return currentTime();
    }

    public static android.content.Context getAppContext(android.content.Context context) {
        return applicationContext(context);
    }

    /** The account an instance's data belongs to. */
    public static core.storage.SdkStorage getAccountMeta(model.SdkInstance sdkInstance) {
        return new core.storage.SdkStorage(sdkInstance.instanceMeta.appId);
    }

    public static core.storage.SdkStorage getStorage(model.SdkInstance sdkInstance) {
        return getAccountMeta(sdkInstance);
    }

    public static String getAppKey(android.content.Context context) {
        return context.getPackageName();
    }

    /** This install's id, made once and kept. */
    public static synchronized String getDeviceId(android.content.Context context) {
        android.content.SharedPreferences preferences = context.getSharedPreferences("sdk_device", android.content.Context.MODE_PRIVATE);
        String id = preferences.getString("device_id", null);
        if (id == null) {
            id = java.util.UUID.randomUUID().toString();
            preferences.edit().putString("device_id", id).apply();
        }
        return id;
    }

    /** Whether the device is a TV. */
    public static boolean isVisible(android.content.Context context) {
        android.app.UiModeManager uiModeManager = (android.app.UiModeManager) context.getSystemService(android.content.Context.UI_MODE_SERVICE);
        return uiModeManager != null && uiModeManager.getCurrentModeType() == android.content.res.Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /** "TV", "TABLET" or "MOBILE" (a coremodel.DeviceType name). */
    public static String getDeviceType(android.content.Context context) {
        if (isVisible(context)) {
            return "TV";
        }
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600 ? "TABLET" : "MOBILE";
    }

    /** The fixed fields of the in-app requests of an instance. */
    public static java.util.Map<String, Object> getMessagingConfig(android.content.Context context, model.SdkInstance sdkInstance) {
        java.util.Map<String, Object> config = new java.util.LinkedHashMap<>();
        config.put("app_id", sdkInstance.instanceMeta.appId);
        config.put("device_id", getDeviceId(context));
        config.put("device_type", getDeviceType(context));
        config.put("os", "ANDROID");
        config.put("os_version", android.os.Build.VERSION.SDK_INT);
        return config;
    }

    public static void post(Runnable runnable) {
        runOnMain(runnable);
    }

    /** Runs the block on the main thread: at once when already there, else posted. */
    public static void runOnUiThread(kotlin.jvm.functions.Function0 block) {
        if (isMainThread()) {
            block.invoke();
        } else {
            mainHandler.post(block::invoke);
        }
    }

    public static String generateBatchId() {
        return java.util.UUID.randomUUID().toString();
    }

    /** Now, as the server's request time (ISO-8601, UTC). */
    public static String generateRequestTime() {
        return currentTimestamp();
    }

    public static Object getSystemService(android.content.Context context, String name) {
        return context.getSystemService(name);
    }
}
