package functions;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin's Function1 under the name the callbacks use.
 */
public interface KFunctionArg extends Function1 {
}
