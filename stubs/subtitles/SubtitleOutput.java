// Stands for media3's SubtitleTranscodingTrackOutput: the subtitle format, a scratch buffer and the output it
// writes encoded cues to.
package subtitles;

import extractor.SampleSink;

import media.TrackFormat;

import util.ByteReader;

public final class SubtitleOutput {
    public final TrackFormat format;
    public final ByteReader scratch = new ByteReader();
    public final SampleSink delegate;

    public SubtitleOutput(TrackFormat format, SampleSink delegate) {
        this.format = format;
        this.delegate = delegate;
    }
}
