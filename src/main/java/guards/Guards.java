package guards;

import errors.FailureMessage;

import kotlin.jvm.functions.Function0;

/**
 * Runs a check; a false answer throws IllegalStateException with the failure message.
 */
public final class Guards {
    private Guards() {
    }

    public static void check(FailureMessage failure, Function0 check) {
        if (!Boolean.TRUE.equals(check.invoke())) {
            throw new IllegalStateException(failure.message);
        }
    }
}
