// Stand-in for ExoPlayer ParserException.
package parser;

/** Malformed media data. */
public final class SdpParseException extends java.io.IOException {
}
