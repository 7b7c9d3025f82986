/*
 * Builds the analytics handler's logout log text only when invoked. The handler and kind are kept,
 * but every kind returns the same text.
 */
package analytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Log text of the analytics handler.
 */
public final class AnalyticsLogMessage extends Lambda implements Function0 {
    public final AnalyticsHandler handler;
    public final int kind;

    public AnalyticsLogMessage(AnalyticsHandler handler, int kind) {
        super(0);
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return "Core_AnalyticsHandler onLogout() : ";
    }
}
