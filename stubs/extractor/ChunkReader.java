// Stands for media3 BinarySearchSeeker.TimestampSeeker: reads from the input at its position and tells where
// the target timestamp lies compared with what was found there; release() is onSeekFinished.
package extractor;

public interface ChunkReader {
    ChunkResult readChunk(ExtractorInput input, long targetTimestamp);

    void release();
}
