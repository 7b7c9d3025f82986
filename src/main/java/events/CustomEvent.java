package events;

import common.AttributeBuilder;

import model.AccountRef;

/** An event to track, as sent by the plugin. */
public final class CustomEvent {
    public final AccountRef accountMeta;
    public final String name;
    public final AttributeBuilder attributes;

    public CustomEvent(AccountRef accountMeta, String name, AttributeBuilder attributes) {
        this.accountMeta = accountMeta;
        this.name = name;
        this.attributes = attributes;
    }
}
