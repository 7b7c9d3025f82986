package inapp.view;

/**
 * The native in-app view engine (ViewEngine), named by its log texts; tag prefixes them.
 */
public final class ConditionAttribute {
    public final String tag = "InApp_8.8.1_ViewEngine";
}
