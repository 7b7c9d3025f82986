// Stands for an unidentified playback idle monitor: the idle time so far and its owner's state.
package playback;

public final class PlaybackMonitor {
    /** The monitor's owner. */
    public static final class Owner {
        public final Object state;

        public Owner(Object state) {
            this.state = state;
        }
    }

    public long idleTimeMs;
    public final Owner owner;

    public PlaybackMonitor(Owner owner) {
        this.owner = owner;
    }
}
