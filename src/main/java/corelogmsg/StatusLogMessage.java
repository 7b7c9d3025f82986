/*
 * Builds the request-gate log line only when invoked, adding the stored status to a fixed text.
 * The text depends on status alone, whatever the kind.
 */
package corelogmsg;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Log text: the outcome of the request gate.
 */
public final class StatusLogMessage extends Lambda implements Function0 {
    public final int kind;
    public final boolean status;

    public StatusLogMessage(int kind, boolean status) {
        super(0);
        this.kind = kind;
        this.status = status;
    }

    @Override
    public Object invoke() {
        return "Core_CoreUtils canProcessRequest() : data tracking allowed: " + status;
    }
}
