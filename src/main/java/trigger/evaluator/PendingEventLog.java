/*
 * Gives a log text on demand about one event during pending evaluation or event handling, printing
 * the event through +; the mode picks processing, received or evaluation-completed wording.
 */
package trigger.evaluator;

import model.Event;
import runtime.BaseLambda;
import functions.Producer;

public final class PendingEventLog extends BaseLambda implements Producer {
    public final int mode;
    public final CampaignHandler handler;
    public final Event payload;

    public PendingEventLog(CampaignHandler handler, Event payload, int mode) {
        super(0);
        this.mode = mode;
        this.handler = handler;
        this.payload = payload;
    }

    /**
     * Modes 0 and 1 have their own text, and every other value gives the evaluation-completed
     * text; each branch calls getClass on the handler, so it must be non-null.
     */
    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                this.handler.getClass();
                return "TriggerEvaluator_1.4.0_CampaignHandler evaluatePendingEventsAndCampaigns() : processing " + this.payload;
            case 1:
                this.handler.getClass();
                return "TriggerEvaluator_1.4.0_CampaignHandler onEventPerformed() : event = " + this.payload;
            default:
                this.handler.getClass();
                return "TriggerEvaluator_1.4.0_CampaignHandler onEventPerformed() : " + this.payload + " evaluation completed";
        }
    }
}
