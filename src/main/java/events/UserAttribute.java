package events;

import model.AccountRef;

/** A user attribute to set, as sent by the plugin. */
public final class UserAttribute {
    public final AccountRef accountMeta;
    public final String name;
    public final Object value;
    public final AttributeType type;

    public UserAttribute(AccountRef accountMeta, String name, Object value, AttributeType type) {
        this.accountMeta = accountMeta;
        this.name = name;
        this.value = value;
        this.type = type;
    }
}
