// Stands for media3 BinarySearchSeeker.BinarySearchSeekMap (floor time fixed at 0): anchor is the ceiling
// timestamp, firstPosition/secondPosition the floor/ceiling byte positions and firstTime the approximate bytes
// per frame (the names are the renamer's).
package extractor;

public final class ChunkIndex {
    public final SeekMap seekMap;
    public final long durationUs;
    public final long anchor;
    public final long firstPosition;
    public final long secondPosition;
    public final long firstTime;

    public ChunkIndex(SeekMap seekMap, long durationUs, long ceilingTime, long floorBytePosition, long ceilingBytePosition, long approxBytesPerFrame) {
        this.seekMap = seekMap;
        this.durationUs = durationUs;
        this.anchor = ceilingTime;
        this.firstPosition = floorBytePosition;
        this.secondPosition = ceilingBytePosition;
        this.firstTime = approxBytesPerFrame;
    }
}
