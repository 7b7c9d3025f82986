// Stand-in for ExoPlayer's SeekMap (what ExtractorOutput.seekMap receives); only its type is used.
package channel;

public interface Request {
}
