package metadata;

/**
 * The session's meta repository slot; the session state holds it until one is set.
 */
public final class MetaRepository {
}
