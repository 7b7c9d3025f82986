// Stands for a media3 ListenerSet.Event lambda of DefaultAnalyticsCollector (R8-merged, chosen by kind; 2 is the
// player-released event).
package app.tasks;

public final class ListenerEvent {
    public final int kind;

    public ListenerEvent(int kind) {
        this.kind = kind;
    }
}
