package inapp.media;

/**
 * The in-app video's mute control; tag prefixes its log texts.
 */
public final class AudioController {
    public final String tag = "InApp_8.8.1_AudioController";
}
