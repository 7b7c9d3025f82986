// Stands for media3's PlaylistTimeline: one child timeline per media source; its periods are theirs.
package player;

import media.MediaTimeline;

public final class CompositeTimeline extends MediaTimeline {
    public final Object[] timelines;

    public CompositeTimeline(MediaTimeline... timelines) {
        this.timelines = timelines;
        for (MediaTimeline child : timelines) {
            periodPositionsInWindowUs.putAll(child.periodPositionsInWindowUs);
        }
    }
}
