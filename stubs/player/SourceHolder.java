// Stands for media3 ExoPlayerImpl.MediaSourceHolderSnapshot: the timeline of one media source.
package player;

import media.MediaTimeline;

public final class SourceHolder {
    public MediaTimeline timeline;
}
