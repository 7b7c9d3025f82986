// Stands for media3's MediaMetricsListener: the pending video format, the session manager and the per-session
// bandwidth totals.
package app.tasks;

import java.util.HashMap;

import media.MediaTimeline;

import source.MediaPeriodId;

public final class MetricsListener {
    /** Stands for media3's PlaybackSessionManager: one session id per period uid. */
    public static final class SessionManager {
        public String sessionFor(MediaTimeline timeline, MediaPeriodId periodId) {
            return "session-" + periodId.periodUid;
        }
    }

    public PendingFormat pendingVideoFormat;
    public final SessionManager sessionManager = new SessionManager();
    public final HashMap<String, Long> bandwidthBytes = new HashMap<>();
    public final HashMap<String, Long> bandwidthTimeMs = new HashMap<>();
}
