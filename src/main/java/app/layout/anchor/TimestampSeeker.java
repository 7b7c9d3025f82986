/*
 * Finds the stream position for a target time by narrowing a time window step by step.
 * prepareChunk must run first; it builds the pending SeekSegment from the target time and the seek
 * map's byte estimate. findPosition then reads the chunk at each estimate, moves the lower or
 * upper bound according to the reader's status, and recomputes the estimate. It stops when the
 * window is within threshold or the reader reports a hit. When the estimate is behind the read
 * position or too far ahead, it returns 1 with the position in the holder and keeps the segment,
 * so the caller can reposition the input and call again.
 */
package app.layout.anchor;

import extractor.ChunkIndex;
import extractor.ChunkReader;
import extractor.ChunkResult;
import extractor.ExtractorInput;
import extractor.PositionHolder;
import extractor.SeekMap;
import extractor.SeekSegment;
import androidx.core.util.Preconditions;

public final class TimestampSeeker {

    /**
     * The search in progress; null when none is prepared or a search has finished, which also
     * releases the reader.
     */
    public SeekSegment pendingChunk;

    /**
     * Fixed bounds built from the constructor arguments; each new segment starts from them.
     */
    public final ChunkIndex chunkTable;

    public final ChunkReader sourceReader;

    /**
     * Largest gap between firstTime and secondTime accepted as close enough to stop.
     */
    public final int threshold;

    public TimestampSeeker(SeekMap seekMap, ChunkReader reader, long durationUs,
                           long ceilingTime, long floorBytePosition, long ceilingBytePosition, long approxBytesPerFrame,
                           int threshold) {
        this.sourceReader = reader;
        this.threshold = threshold;
        this.chunkTable = new ChunkIndex(seekMap, durationUs, ceilingTime, floorBytePosition, ceilingBytePosition, approxBytesPerFrame);
    }

    // Reads a big-endian 32-bit integer starting at the given offset.
    public static int readUnsignedInt(int offset, byte[] bytes) {
        // Example: bytes 00 00 01 02 give 258; a first byte with the high bit set makes the result
        // negative.
        return ((bytes[offset] & 255) << 24) | ((bytes[offset + 1] & 255) << 16) | ((bytes[offset + 2] & 255) << 8) | (bytes[offset + 3] & 255);
    }

    // Returns 0 when the input is already at the position, otherwise stores it in the holder and returns 1.
    public static int seekResult(ExtractorInput input, long currentPosition, PositionHolder outputFrameHolder) {
        if (currentPosition == input.readPosition) {
            return 0;
        }
        outputFrameHolder.position = currentPosition;
        return 1;
    }

    public final int findPosition(ExtractorInput input, PositionHolder outputFrameHolder) {
        while (true) {
            SeekSegment segment = this.pendingChunk;
            Preconditions.checkNotNull(segment);
            long firstTime = segment.firstTime;
            long secondTime = segment.secondTime;
            long estimatedPos = segment.estimate;
            // The window is narrow enough, so the search stops and hands segment.firstTime to
            // seekResult.
            if ((secondTime - firstTime) <= this.threshold) {
                this.pendingChunk = null;
                this.sourceReader.release();
                return seekResult(input, firstTime, outputFrameHolder);
            }
            long bytesToSkip = estimatedPos - input.readPosition;
            // Example: readPosition 1000 and estimate 5000 skip 4000 bytes in place; an estimate
            // of 500, or one more than 262144 bytes ahead, returns 1 instead.
            if (bytesToSkip >= 0 && bytesToSkip <= 262144L) {
                input.skipFully((int) bytesToSkip);
                input.peekBufferPosition = 0;
                ChunkResult result = this.sourceReader.readChunk(input, segment.chunkStart);
                int status = result.status;
                // Status -3 ends the search at the current estimate; -2 and -1 move the lower or
                // upper bound and loop; 0 is a hit; anything else throws.
                if (status != -3) {
                    long streamPosition;
                    long position = result.position;
                    streamPosition = result.timeUs;
                    if (status != -2) {
                        if (status != -1) {
                            if (status != 0) {
                                throw new IllegalStateException("Invalid case");
                            } else {
                                // Status 0 uses the result's timeUs value as the target read
                                // position and skips there only when it is at most 262144 bytes
                                // ahead.
                                long bytesToSkip2 = streamPosition - input.readPosition;
                                if (bytesToSkip2 >= 0 && bytesToSkip2 <= 262144L) {
                                    input.skipFully((int) bytesToSkip2);
                                }
                                this.pendingChunk = null;
                                this.sourceReader.release();
                                return seekResult(input, streamPosition, outputFrameHolder);
                            }
                        } else {
                            // Narrow the upper bound of the search window
                            segment.secondPosition = position;
                            segment.secondTime = streamPosition;
                            segment.estimate = SeekSegment.create(segment.chunkStart, segment.firstPosition, segment.secondPosition, segment.firstTime, segment.secondTime, segment.anchor);
                        }
                    } else {
                        // Narrow the lower bound of the search window
                        segment.firstPosition = position;
                        segment.firstTime = streamPosition;
                        segment.estimate = SeekSegment.create(segment.chunkStart, segment.firstPosition, segment.secondPosition, segment.firstTime, segment.secondTime, segment.anchor);
                    }
                } else {
                    this.pendingChunk = null;
                    this.sourceReader.release();
                    return seekResult(input, estimatedPos, outputFrameHolder);
                }
            } else {
                // The segment stays pending and the reader is not released, so the next call
                // resumes this search.
                return seekResult(input, estimatedPos, outputFrameHolder);
            }
        }
    }

    /**
     * Reuses the pending segment when the target time is unchanged, so the narrowing done so far
     * survives repeated calls; otherwise it builds a fresh segment from the seek map's estimate
     * and the chunk index bounds.
     */
    public final void prepareChunk(long timeUs) {
        SeekSegment segment = this.pendingChunk;
        if (segment == null || segment.targetTime != timeUs) {
            ChunkIndex chunkIndex = this.chunkTable;
            long estimatedPos = chunkIndex.seekMap.estimatePosition(timeUs);
            this.pendingChunk = new SeekSegment(timeUs, estimatedPos, chunkIndex.anchor, chunkIndex.firstPosition, chunkIndex.secondPosition, chunkIndex.firstTime);
        }
    }
}
