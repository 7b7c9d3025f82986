// Stand-in for ExoPlayer's TrackOutput (what ExtractorOutput.track returns); only its type is used.
package channel;

public interface Reply {
}
