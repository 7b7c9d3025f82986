// Stands for media3 BinarySearchSeeker.TimestampSearchResult. status: 0 target found, -1 position
// overestimated, -2 underestimated, -3 no timestamp. position holds the timestamp to update with, timeUs
// the byte position (the field names are the renamer's, swapped).
package extractor;

public final class ChunkResult {
    public final int status;
    public final long position;
    public final long timeUs;

    public ChunkResult(int status, long position, long timeUs) {
        this.status = status;
        this.position = position;
        this.timeUs = timeUs;
    }
}
