/*
 * A no-argument lambda that supplies a log line's text when invoked.
 */
package token;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Log text of the token handler.
 */
public final class TokenMessages extends Lambda implements Function0 {
    public final TokenHandler handler;
    public final int kind;

    public TokenMessages(TokenHandler handler, int kind) {
        super(0);
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Every instance returns this same text, whatever its handler and kind.
        return "FCM_TokenHandler processPushToken() : ";
    }
}
