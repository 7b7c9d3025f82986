package app.pushmodel;

/**
 * A push notification's payload: the generic part holds the click behaviour.
 */
public final class Payload {
    public final GenericPayload genericPayload;

    public Payload(GenericPayload genericPayload) {
        this.genericPayload = genericPayload;
    }

    /** The part of the payload every template shares. */
    public static final class GenericPayload {
        public final boolean dismissOnClick;

        public GenericPayload(boolean dismissOnClick) {
            this.dismissOnClick = dismissOnClick;
        }
    }
}
