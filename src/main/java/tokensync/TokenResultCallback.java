/*
 * A runnable that turns a token-sync result into a JSON string and passes it to the callback's
 * delegate.
 */
package tokensync;

import callbacks.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import tokens.TokenResult;

/**
 * Hands a token-sync result to the callback as JSON {"appId", "isSuccess"} (run on the main thread).
 */
public final class TokenResultCallback implements Runnable {
    public final ResultCallback callback;
    public final TokenResult result;
    public final int kind;

    public TokenResultCallback(ResultCallback callback, TokenResult result, int kind) {
        this.callback = callback;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            // Builds, for example, {"appId":"abc","isSuccess":true}; kind does not affect the
            // output.
            callback.delegate.onResult(new JSONObject().put("appId", result.appId).put("isSuccess", result.isSuccess).toString());
        } catch (JSONException e) {
            // The JSONException is wrapped as unchecked because run cannot declare checked
            // exceptions.
            throw new IllegalStateException(e);
        }
    }
}
