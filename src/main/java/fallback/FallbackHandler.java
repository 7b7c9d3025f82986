package fallback;

import errors.ErrorMessage;

import kotlin.jvm.functions.Function0;

import reporting.ErrorReporter;

/**
 * Reports a missing library as an error.
 */
public final class FallbackHandler {
    private FallbackHandler() {
    }

    public static void handle(ErrorMessage error, Function0 message) {
        ErrorReporter.log(1, error, null, message, 4);
    }
}
