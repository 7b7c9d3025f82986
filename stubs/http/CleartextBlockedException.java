// Stand-in for ExoPlayer HttpDataSource.CleartextNotPermittedException.
package http;

/** Cleartext HTTP is not permitted. */
public final class CleartextBlockedException extends java.io.IOException {
}
