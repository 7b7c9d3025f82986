package inapp.media;

/**
 * The in-app video widget (its player view); tag prefixes its log texts.
 */
public final class ModuleCacheManager {
    public final String tag = "InApp_8.8.1_VideoWidget";
}
