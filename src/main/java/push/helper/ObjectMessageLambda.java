package push.helper;

/**
 * Log data for an identity log line: an ObjectLogLambda under the name the alias line uses.
 */
public final class ObjectMessageLambda extends ObjectLogLambda {
    public ObjectMessageLambda(int kind, Object value) {
        super(kind, value);
    }
}
