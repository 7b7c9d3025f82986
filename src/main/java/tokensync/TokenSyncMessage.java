/*
 * Log texts for a token sync, produced when invoked; the kind passed to the constructor chooses
 * which text comes back.
 */
package tokensync;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/**
 * Log texts of TokenSyncManager.
 */
public final class TokenSyncMessage extends BaseLambda implements Function0 {
    /**
     * Shared instances with no owner for the two outcomes: kind 0 gives the success text and kind
     * 1 the failure text.
     */
    public static final TokenSyncMessage SUCCESS = new TokenSyncMessage(null, 0);
    public static final TokenSyncMessage FAILURE = new TokenSyncMessage(null, 1);
    public final TokenSyncManager owner;
    public final int kind;

    public TokenSyncMessage(TokenSyncManager owner, int kind) {
        super(0);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kinds 0 to 5 map to fixed texts; any other kind returns just the class tag.
        switch (kind) {
            case 0:
                return "Core_TokenSyncManager syncToken() : token synced";
            case 1:
                return "Core_TokenSyncManager syncToken() : token sync failed";
            case 2:
                return "Core_TokenSyncManager syncToken() : syncing token";
            case 3:
                return "Core_TokenSyncManager syncToken() : SDK or storage disabled";
            case 4:
                return "Core_TokenSyncManager syncToken() : a sync is already running";
            case 5:
                return "Core_TokenSyncManager syncToken() : error";
            default:
                return "Core_TokenSyncManager";
        }
    }
}
