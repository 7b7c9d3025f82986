// Deferred log text of the runner of a posted function: its failure.
package messages;

import kotlin.jvm.functions.Function0;

public final class Messages {
    public static final Function0 FAILURE = () -> "Core_TaskRunner run() : function failed";

    private Messages() {
    }
}
