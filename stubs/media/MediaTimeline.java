// Stands for media3 Timeline: its periods by uid, each with its offset in its window.
package media;

import java.util.LinkedHashMap;
import java.util.Map;

public class MediaTimeline {
    /** Stands for Timeline.Period: the period's start within its window. */
    public static final class Period {
        public Object uid;
        public long positionInWindowUs;
    }

    public final Map<Object, Long> periodPositionsInWindowUs = new LinkedHashMap<>();

    public boolean isEmpty() {
        return periodPositionsInWindowUs.isEmpty();
    }

    public Period getPeriodByUid(Object uid, Period period) {
        Long position = periodPositionsInWindowUs.get(uid);
        if (position == null) {
            throw new IllegalArgumentException("unknown period " + uid);
        }
        period.uid = uid;
        period.positionInWindowUs = position;
        return period;
    }
}
