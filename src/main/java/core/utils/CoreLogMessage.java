/*
 * Maps a fixed index to a constant log prefix or message for general SDK utility code, so each
 * message is a ready-made no-argument function. The twenty shared instances cover indices 0 to 19
 * in order, each built with arity 0. invoke switches on the index and returns the matching string
 * without reading any other state.
 */
package core.utils;

import runtime.BaseLambda;

import functions.NoArgFunction;

public final class CoreLogMessage extends BaseLambda implements NoArgFunction {
    /**
     * Each constant's second argument is the index invoke switches on, so a new message needs a
     * new index here and a matching case in invoke.
     */
    public static final CoreLogMessage JSON_ARRAY_TO_STRING_SET = new CoreLogMessage(0, 0);
    public static final CoreLogMessage CAN_PROCESS_REQUEST_CHECK = new CoreLogMessage(0, 1);
    public static final CoreLogMessage ACCOUNT_DISABLED = new CoreLogMessage(0, 2);
    public static final CoreLogMessage STORAGE_OR_API_DISABLED = new CoreLogMessage(0, 3);
    public static final CoreLogMessage APP_VERSION_META = new CoreLogMessage(0, 4);
    public static final CoreLogMessage MODULE_INFO_LOAD_FAILED = new CoreLogMessage(0, 5);
    public static final CoreLogMessage NETWORK_TYPE = new CoreLogMessage(0, 6);
    public static final CoreLogMessage HAS_PERMISSION = new CoreLogMessage(0, 7);
    public static final CoreLogMessage IS_GIF = new CoreLogMessage(0, 8);
    public static final CoreLogMessage IS_MAIN_THREAD = new CoreLogMessage(0, 9);
    public static final CoreLogMessage USER_NOT_REGISTERED = new CoreLogMessage(0, 10);
    public static final CoreLogMessage USER_REGISTRATION_PASSED = new CoreLogMessage(0, 11);
    public static final CoreLogMessage USER_REGISTRATION_NOT_REQUIRED = new CoreLogMessage(0, 12);
    public static final CoreLogMessage JSON_TO_BUNDLE = new CoreLogMessage(0, 13);
    public static final CoreLogMessage JSON_TO_MAP = new CoreLogMessage(0, 14);
    public static final CoreLogMessage LOG_JSON_ARRAY = new CoreLogMessage(0, 15);
    public static final CoreLogMessage POST_ON_MAIN_THREAD = new CoreLogMessage(0, 16);
    public static final CoreLogMessage ANDROID_ID = new CoreLogMessage(0, 17);
    public static final CoreLogMessage MAPPER_FROM_JSON = new CoreLogMessage(0, 18);
    /**
     * Index 19 has no explicit case and is served by the default branch of invoke.
     */
    public static final CoreLogMessage FEATURE_STATUS_TO_JSON = new CoreLogMessage(0, 19);

    /**
     * Selects the string invoke returns; it is fixed at construction, so one instance always
     * yields the same text.
     */
    public final int index;

    /**
     * The arity goes straight to the base class and does not affect which string is returned; only
     * the index does.
     */
    public CoreLogMessage(int arity, int index) {
        super(arity);
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Indices 0 to 18 each have their own case. Index 19, anything larger and any negative
        // index all return the featureStatusToJson prefix, so an out-of-range index yields that
        // text rather than an error.
        switch(index) {
            case 0:
                // Strings that end in " : " carry nothing after the colon; invoke never appends
                // detail to them.
                return "Core_ApiUtils jsonArrayToStringSet() : ";
            case 1:
                return "Core_Utils canProcessRequestInCurrentState() : Check if SDK can process request  in current state.";
            case 2:
                return "Core_Utils canProcessRequestInCurrentState() : Account Disabled, cannot process request.";
            case 3:
                return "Core_Utils canProcessRequestInCurrentState() : Storage and/or API call are disabled, cannot process request";
            case 4:
                return "Core_Utils getAppVersionMeta() : ";
            case 5:
                return "Core_Utils getIntegratedModuleInfo : failed loading modules";
            case 6:
                return "Core_Utils getNetworkType()";
            case 7:
                return "Core_Utils hasPermission() : ";
            case 8:
                return "Core_Utils isGif() : ";
            case 9:
                return "Core_Utils isMainThread() : ";
            case 10:
                return "Core_Utils isUserRegistered(): User registration is enabled, but the user is not registered.";
            case 11:
                return "Core_Utils isUserRegistered(): User registration is enabled, all checks passed.";
            case 12:
                return "Core_Utils isUserRegistered(): User registration is not enabled, the check is not required.";
            case 13:
                return "Core_Utils jsonToBundle() : ";
            case 14:
                return "Core_Utils jsonToMap() : ";
            case 15:
                return "Core_Utils logJsonArray() : ";
            case 16:
                return "Core_Utils postOnMainThread() : ";
            case 17:
                return "Core_DeviceUtils getAndroidId()";
            case 18:
                return "Core_Mapper fromJson() : ";
            default:
                return "Core_Mapper featureStatusToJson() : ";
        }
    }

}
