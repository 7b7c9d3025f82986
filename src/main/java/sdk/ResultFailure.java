package sdk;

/**
 * A call that failed, with what the other side said.
 */
public final class ResultFailure {
    public final Object data;

    public ResultFailure(Object data) {
        this.data = data;
    }
}
