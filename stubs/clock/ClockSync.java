// Stand-in for a library's process start-time holder (a renamed library type): the time is
// recorded once, under the locks its callers take.
package clock;

public final class ClockSync {
    public static final Object outerLock = new Object();
    public static final Object innerLock = new Object();
    public static boolean initialized;
    public static long startTime;

    private ClockSync() {
    }

    public static long currentTime() {
        return android.os.SystemClock.elapsedRealtime();
    }
}
