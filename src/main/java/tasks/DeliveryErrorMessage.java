/*
 * Supplies DeliveryLogger's error log line for a kind, built only when the logger calls invoke.
 * Kind 0 is the logDelivered error; any other kind gives just the tag.
 */
package tasks;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/**
 * Error texts of DeliveryLogger.
 */
public final class DeliveryErrorMessage extends BaseLambda implements Function0 {
    public final DeliveryLogger owner;
    public final int kind;

    public DeliveryErrorMessage(DeliveryLogger owner, int kind) {
        super(0);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return "PushBase_DeliveryLogger logDelivered() : error";
            default:
                return "PushBase_DeliveryLogger";
        }
    }
}
