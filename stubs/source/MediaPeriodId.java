// Stands for media3 MediaSource.MediaPeriodId: the uid of a period and, for an ad, its ad group index.
package source;

import java.util.Objects;

public final class MediaPeriodId {
    public final Object periodUid;
    public final int adGroupIndex;

    public MediaPeriodId(Object periodUid, int adGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
    }

    public boolean isAdGroup() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MediaPeriodId)) {
            return false;
        }
        MediaPeriodId that = (MediaPeriodId) other;
        return Objects.equals(periodUid, that.periodUid) && adGroupIndex == that.adGroupIndex;
    }

    @Override
    public int hashCode() {
        return Objects.hash(periodUid, adGroupIndex);
    }
}
