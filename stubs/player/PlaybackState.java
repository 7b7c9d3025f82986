// Stands for media3 PlaybackInfo: the player state a playback-info update carries.
package player;

import media.MediaTimeline;

import source.MediaPeriodId;

/**
 * Unlike PlaybackInfo, keeps only timeline, period id and two positions.
 */
public final class PlaybackState {
    public final MediaTimeline timeline;
    public final MediaPeriodId periodId;
    public final long discontinuityStartUs;
    public final long positionUs;

    public PlaybackState(MediaTimeline timeline, MediaPeriodId periodId, long discontinuityStartUs, long positionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.discontinuityStartUs = discontinuityStartUs;
        this.positionUs = positionUs;
    }
}
