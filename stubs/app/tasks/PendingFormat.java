// Stands for media3 MediaMetricsListener.PendingFormatUpdate: a format waiting to be reported with its selection
// reason and session.
package app.tasks;

import media.TrackFormat;

public final class PendingFormat {
    public final Object format;
    public final int selectionReason;
    public final Object sessionId;

    public PendingFormat(TrackFormat format, int selectionReason, String sessionId) {
        this.format = format;
        this.selectionReason = selectionReason;
        this.sessionId = sessionId;
    }
}
