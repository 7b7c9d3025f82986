/*
 * Passes a new video size on in one of two ways, chosen by the constructor. With kind 0 it writes
 * the size into a MetricsListener's pending video format while that format's height is unknown.
 * With kind 1 it hands the size to PlayerListener.onVideoSizeChanged.
 */
package app.tasks;

import media.PlayerListener;
import media.TrackFormat;
import media.TrackFormatBuilder;
import media.VideoDimensions;

import util.ValueCallback;

public final class ValueForwarder implements ValueCallback {
    public final int kind;
    public final VideoDimensions videoSize;

    /**
     * The event time is not kept.
     */
    public ValueForwarder(AnalyticsEventTime eventTime, VideoDimensions videoSize) {
        this.kind = 0;
        this.videoSize = videoSize;
    }

    @Override
    public final void onValue(Object obj) {
        switch (this.kind) {
            case 0:
                MetricsListener state = (MetricsListener) obj;
                PendingFormat pending = state.pendingVideoFormat;
                VideoDimensions size = this.videoSize;
                // Without a pending format nothing changes, and a format whose height is already
                // known is left as it is.
                if (pending != null) {
                    TrackFormat format = (TrackFormat) pending.format;
                    // fill in the dimensions only while the height is still unknown
                    if (format.height == -1) {
                        // The format is rebuilt through its builder: a pending format with height
                        // -1 and a 1280 by 720 size becomes 1280 by 720. The new PendingFormat
                        // keeps the old selection reason and session id.
                        TrackFormatBuilder formatBuilder = format.buildUpon();
                        formatBuilder.width = size.width;
                        formatBuilder.height = size.height;
                        TrackFormat updated = new TrackFormat(formatBuilder);
                        state.pendingVideoFormat = new PendingFormat(updated, pending.selectionReason, (String) pending.sessionId);
                    }
                }
                int i = size.width;
                return;

            default:
                ((PlayerListener) obj).onVideoSizeChanged(this.videoSize);
                return;
        }
    }

    public ValueForwarder(VideoDimensions videoSize) {
        this.kind = 1;
        this.videoSize = videoSize;
    }
}
