// Stands for media3 BinarySearchSeeker.SeekOperationParams (floor time starting at 0). Fields by the renamer's
// names: targetTime = seek time, chunkStart = target timestamp, firstPosition/secondPosition = floor/ceiling
// timestamps, firstTime/secondTime = floor/ceiling byte positions, estimate = next byte position to search,
// anchor = approximate bytes per frame.
package extractor;

public final class SeekSegment {
    public final long targetTime;
    public final long chunkStart;
    public final long anchor;
    public long firstPosition;
    public long secondPosition;
    public long firstTime;
    public long secondTime;
    public long estimate;

    public SeekSegment(long targetTime, long chunkStart, long ceilingTime, long floorBytePosition, long ceilingBytePosition, long approxBytesPerFrame) {
        this.targetTime = targetTime;
        this.chunkStart = chunkStart;
        this.firstPosition = 0;
        this.secondPosition = ceilingTime;
        this.firstTime = floorBytePosition;
        this.secondTime = ceilingBytePosition;
        this.anchor = approxBytesPerFrame;
        this.estimate = create(chunkStart, 0, ceilingTime, floorBytePosition, ceilingBytePosition, approxBytesPerFrame);
    }

    /** Interpolates the byte position of the target timestamp, a frame early, kept inside [floor, ceiling). */
    public static long create(long target, long floorTime, long ceilingTime, long floorByte, long ceilingByte, long approxBytesPerFrame) {
        if (floorByte + 1 >= ceilingByte || floorTime + 1 >= ceilingTime) {
            return floorByte;
        }
        float bytesPerTimeUnit = (float) (ceilingByte - floorByte) / (ceilingTime - floorTime);
        long position = floorByte + (long) ((target - floorTime) * bytesPerTimeUnit) - approxBytesPerFrame;
        return Math.max(floorByte, Math.min(position, ceilingByte - 1));
    }
}
