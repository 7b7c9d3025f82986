/*
 * Builds a log line for MessagingService when invoke() is called, pairing the service's B field
 * with a suffix picked by variant. Variants 0 to 2 cover onMessageReceived() outcomes, and any
 * other value covers onNewToken().
 */
package fcm;

import runtime.BaseLambda;

import functions.Producer;

import util.MessageBuilder;

import firebase.MessagingService;

public final class FirebaseMessagingLogMessage extends BaseLambda implements Producer {
    public final int variant;
    public final MessagingService service;

    public FirebaseMessagingLogMessage(MessagingService moEFireBaseMessagingService, int i) {
        super(0);
        this.variant = i;
        this.service = moEFireBaseMessagingService;
    }

    @Override // functions.Producer
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // B is read at invoke() time, not at construction, so a later change to the field
                // shows up in the message.
                return MessageBuilder.buildMessage(new StringBuilder(), this.service.B, " onMessageReceived() : Will try to show push");
            case 1:
                return MessageBuilder.buildMessage(new StringBuilder(), this.service.B, " onMessageReceived() : Not a MoEngage Payload.");
            case 2:
                return MessageBuilder.buildMessage(new StringBuilder(), this.service.B, " onMessageReceived() : ");
            default:
                return MessageBuilder.buildMessage(new StringBuilder(), this.service.B, " onNewToken() : ");
        }
    }
}
