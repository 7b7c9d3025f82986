package inappmessages;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Lazy log text of the campaigns and event data a trigger brought. */
public final class MapMessage extends Lambda implements Function0 {
    public final Object owner;
    public final Object map;
    public final int kind;

    public MapMessage(Object owner, Object map, int kind) {
        super(0);
        this.owner = owner;
        this.map = map;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return "InApp_8.8.1_ViewBuilder showTriggeredInApp() : " + map;
    }
}
