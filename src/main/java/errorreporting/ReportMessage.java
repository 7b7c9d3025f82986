/*
 * Supplies the log texts of ErrorReporting as a lambda, so a text is only built when the logger
 * invokes it, chosen by kind.
 */
package errorreporting;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/**
 * Log texts of ErrorReporting.
 */
public final class ReportMessage extends BaseLambda implements Function0 {
    public final ErrorReporting owner;
    public final int kind;

    public ReportMessage(ErrorReporting owner, int kind) {
        super(0);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kind 11 is the failed-record text; any other kind gets the bare tag.
        switch (kind) {
            case 11:
                return "Core_ErrorReporting report() : could not record the error";
            default:
                return "Core_ErrorReporting";
        }
    }
}
