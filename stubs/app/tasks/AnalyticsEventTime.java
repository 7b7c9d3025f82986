// Stands for media3's AnalyticsListener.EventTime: the timeline and the media period an event belongs to.
package app.tasks;

import media.MediaTimeline;

import source.MediaPeriodId;

public final class AnalyticsEventTime {
    public final MediaTimeline timeline;
    public final MediaPeriodId mediaPeriodId;

    public AnalyticsEventTime(MediaTimeline timeline, MediaPeriodId mediaPeriodId) {
        this.timeline = timeline;
        this.mediaPeriodId = mediaPeriodId;
    }
}
