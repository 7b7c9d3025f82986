/*
 * Fixed lazy log texts for bridge requests, chosen by kind; FAILED is the shared kind-0 instance.
 */
package requestlogs;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/**
 * Fixed log texts of requests from a bridge.
 */
public final class RequestMessages extends BaseLambda implements Function0 {
    public static final RequestMessages FAILED = new RequestMessages(0);
    public final int kind;

    public RequestMessages(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kind 0 is the getUserInfo failure text; every other kind returns the bare tag.
        switch (kind) {
            case 0:
                return "Core_RequestHandler getUserInfo() : failed";
            default:
                return "Core_RequestHandler";
        }
    }
}
