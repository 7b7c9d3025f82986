package push.helper;

import runtime.BaseLambda;

import kotlin.jvm.functions.Function0;

/**
 * Log data for an identity log line: the identifier map it is given, read when the line prints.
 */
public class ObjectLogLambda extends BaseLambda implements Function0 {
    public final int kind;
    public final Object value;

    public ObjectLogLambda(int kind, Object value) {
        super(0);
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke() {
        return "identifiers=" + value;
    }
}
