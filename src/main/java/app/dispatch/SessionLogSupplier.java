/*
 * Supplies log lines about session handling on demand: it is built with an AnalyticsHandler and a
 * kind code, and the text is put together only when invoke() runs, so no string is built unless
 * something calls it. The kind picks one fixed message, and a few kinds append the handler's
 * current state.
 */
package app.dispatch;

import runtime.BaseLambda;

import kotlin.jvm.functions.Function0;

import analytics.AnalyticsHandler;

public final class SessionLogSupplier extends BaseLambda implements Function0 {
    public final AnalyticsHandler handler;
    /**
     * Selects the message in invoke(); values 0 to 14 have their own cases, and any other value,
     * negative ones included, takes the default branch, which returns the same text as 14.
     */
    public final int kind;

    public SessionLogSupplier(AnalyticsHandler analyticsHandler, int kind) {
        super(0);
        this.kind = kind;
        this.handler = analyticsHandler;
    }

    @Override
    public final Object invoke() {
        // Every branch first calls handler.getClass(), so a null handler raises
        // NullPointerException even for messages that never read it.
        switch (this.kind) {
            case 0:
                this.handler.getClass();
                return "Core_AnalyticsHandler batchPreviousDataAndCreateNewSession() : Will batch data and create a new session.";
            case 1:
                this.handler.getClass();
                // String concatenation converts state to text (or "null") at invoke time, so the
                // line shows the state when the message is requested, not when this object was
                // created.
                return "Core_AnalyticsHandler createAndPersistNewSession() : " + this.handler.state;
            case 2:
                this.handler.getClass();
                return "Core_AnalyticsHandler createNewSession() : ";
            case 3:
                this.handler.getClass();
                return "Core_AnalyticsHandler deleteUserSession() : ";
            case 4:
                this.handler.getClass();
                return "Core_AnalyticsHandler onActivityStart() : Existing session: " + this.handler.state;
            case 5:
                this.handler.getClass();
                return "Core_AnalyticsHandler onActivityStart() : App Open already processed.";
            case 6:
                this.handler.getClass();
                return "Core_AnalyticsHandler onNotificationClicked() : ";
            case 7:
                this.handler.getClass();
                return "Core_AnalyticsHandler updateSessionIfRequired() : No saved session, creating a new session.";
            case 8:
                this.handler.getClass();
                return "Core_AnalyticsHandler updateSessionIfRequired() : Current Session: " + this.handler.state;
            case 9:
                this.handler.getClass();
                return "Core_AnalyticsHandler updateSessionIfRequired() : updating traffic source";
            case 10:
                this.handler.getClass();
                return "Core_AnalyticsHandler updateSessionIfRequired() : Updated Session: " + this.handler.state;
            case 11:
                this.handler.getClass();
                return "Core_AnalyticsHandler updateSessionIfRequired() : Cannot update existing session, will create new session if required.";
            case 12:
                this.handler.getClass();
                return "Core_AnalyticsHandler updateSessionIfRequired() : Previous session expired, creating a new one.";
            case 13:
                this.handler.getClass();
                return "Core_AnalyticsHandler updateSessionIfRequired() : Source changed, will create a new session";
            case 14:
                this.handler.getClass();
                return "Core_AnalyticsHandler updateUserSessionIfRequired() : ";
            default:
                this.handler.getClass();
                return "Core_AnalyticsHandler updateUserSessionIfRequired() : ";
        }
    }
}
