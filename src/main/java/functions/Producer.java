package functions;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin's Function0 under the name the log texts implement.
 */
public interface Producer extends Function0 {
}
