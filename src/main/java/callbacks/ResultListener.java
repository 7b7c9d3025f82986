package callbacks;

/**
 * Receives a result as text (JSON), or null when there is none.
 */
public interface ResultListener {
    void onResult(String result);
}
