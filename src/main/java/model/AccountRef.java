package model;

/** The account (app id) a plugin call is made for; flags are the caller's default-argument bits. */
public final class AccountRef {
    public final String accountId;
    public final int flags;

    public AccountRef(String accountId, int flags) {
        this.accountId = accountId;
        this.flags = flags;
    }
}
