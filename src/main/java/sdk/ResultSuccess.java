package sdk;

/**
 * A call that worked, with what it returned.
 */
public final class ResultSuccess {
    public final Object data;

    public ResultSuccess(Object data) {
        this.data = data;
    }
}
