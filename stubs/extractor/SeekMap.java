// Stands for media3 BinarySearchSeeker.SeekTimestampConverter: maps a seek time to the target timestamp value
// that the stream's timestamps are compared with.
package extractor;

public interface SeekMap {
    long estimatePosition(long timeUs);
}
