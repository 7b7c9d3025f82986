// Stand-in for datatransport Clock (WallTimeClock / UptimeClock).
package time;

/** A clock: wall time (kind 25) or uptime. */
public final class ClockSource {
    public final int kind;

    public ClockSource(int kind) {
        this.kind = kind;
    }

    public long getTime() {
        return kind == 25 ? System.currentTimeMillis() : android.os.SystemClock.elapsedRealtime();
    }
}
