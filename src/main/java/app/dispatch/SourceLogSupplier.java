/*
 * Builds, on demand, a log line that reports a traffic source for one of three call sites chosen
 * by kind; the source is fixed at construction and appended by string concatenation only when
 * invoke() runs.
 */
package app.dispatch;

import runtime.BaseLambda;

import kotlin.jvm.functions.Function0;

import analytics.AnalyticsHandler;

import source.TrafficSource;

public final class SourceLogSupplier extends BaseLambda implements Function0 {
    public final int kind;
    public final TrafficSource source;
    public final AnalyticsHandler handler;

    public SourceLogSupplier(AnalyticsHandler analyticsHandler, TrafficSource trafficSource, int kind) {
        super(0);
        this.kind = kind;
        this.handler = analyticsHandler;
        this.source = trafficSource;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 have their own messages; every other value, including negatives, gets the
        // default text.
        switch (this.kind) {
            case 0:
                this.handler.getClass();
                return "Core_AnalyticsHandler onNotificationClicked() : Source: " + this.source;
            case 1:
                this.handler.getClass();
                return "Core_AnalyticsHandler updateSessionIfRequired() : New source: " + this.source;
            default:
                this.handler.getClass();
                return "Core_AnalyticsHandler updateUserSessionIfRequired() : Computed Source: " + this.source;
        }
    }
}
