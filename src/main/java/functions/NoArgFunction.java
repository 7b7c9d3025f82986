package functions;

/**
 * Kotlin's Function0 under another name.
 */
public interface NoArgFunction extends Producer {
}
