/*
 * Maps an index to one of the ViewBuilder showTriggeredInApp log lines, building the text only
 * when invoked.
 */
package inapp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Lazy log texts of showing an in-app campaign for trigger events. */
public final class ControllerMessages extends Lambda implements Function0 {
    public final int index;
    public final Object owner;

    public ControllerMessages(int index, Object owner) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // Every branch starts with this prefix, so all these lines can be found under one method
        // name.
        String prefix = "InApp_8.8.1_ViewBuilder showTriggeredInApp() : ";
        // Indexes 21 to 27 each have a line, and 25 gives the bare prefix. Any other index falls
        // to "No eligible campaign". For example, 26 yields the missing-event-data line and 20
        // yields the default.
        switch (index) {
            case 21:
                return prefix + "InApp cannot be shown now";
            case 22:
                return prefix + "Campaign has a dismiss timeout, showing after the delay";
            case 23:
                return prefix + "Self handled campaign, passing it to the listener";
            case 24:
                return prefix + "Showing the campaign";
            case 25:
                return prefix;
            case 26:
                return prefix + "No event data for the selected campaign";
            case 27:
                return prefix + "Payload could not be built";
            default:
                return prefix + "No eligible campaign";
        }
    }
}
