/*
 * Supplies DeliveryLogger's log line for a kind, built only when the logger calls invoke. Kind 29
 * reports that logDelivered found the SDK disabled; any other kind prints only the tag.
 */
package tasks;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/**
 * Log texts of DeliveryLogger.
 */
public final class DeliveryMessage extends BaseLambda implements Function0 {
    public final int kind;
    public final DeliveryLogger owner;

    public DeliveryMessage(int kind, DeliveryLogger owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 29:
                return "PushBase_DeliveryLogger logDelivered() : SDK disabled";
            default:
                return "PushBase_DeliveryLogger";
        }
    }
}
