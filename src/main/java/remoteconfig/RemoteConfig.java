package remoteconfig;

/**
 * The configuration the server sends; the defaults hold until it arrives.
 */
public final class RemoteConfig {
}
