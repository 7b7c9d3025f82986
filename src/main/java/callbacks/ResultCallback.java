package callbacks;

/**
 * A result channel back to the app or a bridge: the delegate receives the text of the result.
 */
public final class ResultCallback {
    public final ResultListener delegate;

    public ResultCallback(ResultListener delegate) {
        this.delegate = delegate;
    }
}
