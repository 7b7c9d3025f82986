package events;

import model.AccountRef;

import push.ServiceType;

/** A push token passed on by the plugin with the service it came from. */
public final class TokenPayload {
    public final AccountRef accountMeta;
    public final String token;
    public final ServiceType service;

    public TokenPayload(AccountRef accountMeta, String token, ServiceType service) {
        this.accountMeta = accountMeta;
        this.token = token;
        this.service = service;
    }
}
