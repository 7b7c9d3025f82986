package eventmessages;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Lazy log texts of the plugin's event attribute parsing. */
public final class EventLogAction extends Lambda implements Function0 {
    public final Object owner;
    public final int index;

    public EventLogAction(Object owner, int index) {
        super(0);
        this.owner = owner;
        this.index = index;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 0:
                return "PayloadParser eventFromJson() : No date-time attributes";
            case 1:
                return "PayloadParser eventFromJson() : date-time attributes failed";
            case 2:
                return "PayloadParser eventFromJson() : No general attributes";
            case 3:
                return "PayloadParser eventFromJson() : general attributes failed";
            case 4:
                return "PayloadParser eventFromJson() : No location attributes";
            default:
                return "PayloadParser eventFromJson() : location attributes failed";
        }
    }
}
