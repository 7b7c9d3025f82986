/*
 * Lazy log texts for bridge requests that embed the request payload, picked by kind.
 */
package requestlogs;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/**
 * Log texts of a request from a bridge, with its payload.
 */
public final class RequestMessage extends BaseLambda implements Function0 {
    public final kotlinx.serialization.json.JsonObject payload;
    public final int kind;

    public RequestMessage(kotlinx.serialization.json.JsonObject payload, int kind) {
        super(0);
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kind 1 labels the getUserInfo request and other kinds give only the tag. The payload's
        // text is concatenated, so a null payload prints as "null".
        switch (kind) {
            case 1:
                return "Core_RequestHandler getUserInfo() : request " + payload;
            default:
                return "Core_RequestHandler " + payload;
        }
    }
}
