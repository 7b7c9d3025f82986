// Stands for kotlinx.serialization's default (empty) builder lambda of buildClassSerialDescriptor: a descriptor
// built with it declares no elements.
package va;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class g_2 {
    public static final Function1 v = builder -> Unit.INSTANCE;
    /** The same empty builder as used for the element descriptors of an enum. */
    public static final Function1 w = builder -> Unit.INSTANCE;

    private g_2() {
    }
}
