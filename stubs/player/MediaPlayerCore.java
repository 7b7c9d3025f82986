// Stands for media3's ExoPlayerImpl state used when a playback-info update arrives: pending acks, the pending
// discontinuity, the masking position, the source holders and the current PlaybackInfo; updateState applies a
// new PlaybackInfo (updatePlaybackInfo) and keeps the arguments of the last update.
package player;

import java.util.ArrayList;
import java.util.List;

import media.MediaTimeline;

public final class MediaPlayerCore {
    public int pendingAcks;
    public int pendingReason;
    public boolean hasPendingDiscontinuity;
    public PlaybackState state;
    public int maskingIndex;
    public long maskingPositionMs;
    public final List<SourceHolder> holders = new ArrayList<>();
    public final MediaTimeline.Period scratchPeriod = new MediaTimeline.Period();
    public int updates;
    public int lastTimelineChangeReason;
    public boolean lastPositionDiscontinuity;
    public int lastDiscontinuityReason;
    public long lastDiscontinuityPositionUs;

    public MediaPlayerCore(PlaybackState state) {
        this.state = state;
    }

    public void updateState(PlaybackState newState, int timelineChangeReason, boolean positionDiscontinuity, int discontinuityReason, long discontinuityWindowStartPositionUs, int ignored) {
        state = newState;
        updates++;
        lastTimelineChangeReason = timelineChangeReason;
        lastPositionDiscontinuity = positionDiscontinuity;
        lastDiscontinuityReason = discontinuityReason;
        lastDiscontinuityPositionUs = discontinuityWindowStartPositionUs;
    }
}
