/*
 * Two shared log-text suppliers for the advertising id lookup, each returning fixed text chosen by
 * its index when invoked.
 */
package core.ads;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Lazy log texts of the advertising id lookup. */
public final class ErrorMessage extends Lambda implements Function0 {
    public static final ErrorMessage ADVERTISING_ID_UNAVAILABLE = new ErrorMessage(0);
    public static final ErrorMessage ADVERTISING_INFO_FAILED = new ErrorMessage(1);

    public final int index;

    private ErrorMessage(int index) {
        super(0);
        this.index = index;
    }

    @Override
    public Object invoke() {
        // Index 0 gives the unavailable-service text; any other index gives the second text.
        return index == 0 ? "Core_AdIdHelper getAdvertisingInfo() : Advertising id service not available."
                : "Core_AdIdHelper getAdvertisingInfo() : ";
    }
}
