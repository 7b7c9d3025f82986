// Stand-in for kotlinx.datetime.TimeZone.currentSystemDefault() (kotlinx-datetime is not served).
package datetime;

import java.time.ZoneId;

public final class DefaultZone {
    private DefaultZone() {
    }

    public static ZoneId get() {
        return ZoneId.systemDefault();
    }
}
