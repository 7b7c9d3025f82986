// Stand-in for ExoPlayer's ExtractorOutput: endTracks (end), track (createReply) and seekMap (handle).
package channel;

public interface ReplySink {
    void end();

    Reply createReply(int id, int type);

    void handle(Request request);
}
