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

    public SeekSegment pendingChunk;

    public final ChunkIndex chunkTable;

    public final ChunkReader sourceReader;

    public final int threshold;

    public TimestampSeeker(SeekMap chunkCount, ChunkReader inflater, long inputBufferSize,
                           long inputStartPosition, long inputEndPosition, long startTimeUs, long approxBytesPerFrame,
                           int threshold) {
        this.sourceReader = inflater;
        this.threshold = threshold;
        this.chunkTable = new ChunkIndex(chunkCount, inputBufferSize, inputStartPosition, inputEndPosition, startTimeUs, approxBytesPerFrame);
    }

    // Reads a big-endian 32-bit integer starting at the given offset.
    public static int readUnsignedInt(int value, byte[] bytes) {
        int offset = value;
        return ((bytes[offset] & 255) << 24) | ((bytes[value + 1] & 255) << 16) | ((bytes[value + 2] & 255) << 8) | (bytes[value + 3] & 255);
    }

    // Returns 0 when the input is already at the position, otherwise stores it in the holder and returns 1.
    public static int seekResult(ExtractorInput input, long currentPosition, PositionHolder outputFrameHolder) {
        if (currentPosition == input.readPosition) {
            return 0;
        }
        outputFrameHolder.position = currentPosition;
        return 1;
    }

    /**
     * Requires prepareChunk first so pendingChunk is non-null. Returns 0 when the input is already
     * at the wanted position, and 1 when outputFrameHolder holds a position to seek to. Each step
     * narrows the search window until its span is at most threshold.
     */
    public final int findPosition(ExtractorInput input, PositionHolder outputFrameHolder) {
        while (true) {
            SeekSegment obj = this.pendingChunk;
            Preconditions.checkNotNull(obj);
            long firstTime = obj.firstTime;
            long firstPos = obj.secondTime;
            long estimatedPos = obj.estimate;
            // The window is narrow enough, so settle on firstTime, drop the segment and release
            // the reader.
            if ((firstPos - firstTime) <= this.threshold) {
                this.pendingChunk = null;
                this.sourceReader.release();
                return seekResult(input, firstTime, outputFrameHolder);
            }
            long bytesToSkip = estimatedPos - input.readPosition;
            // Skips only forward, by at most 262144 bytes. A backward or larger jump is returned
            // as a seek request and keeps pendingChunk, so the next call resumes the search.
            if (bytesToSkip >= 0 && bytesToSkip <= 262144L) {
                input.skipFully((int) bytesToSkip);
                input.peekBufferPosition = 0;
                ChunkResult foundPos = this.sourceReader.readChunk(input, obj.chunkStart);
                int smallGain = foundPos.status;
                // Status -3 means nothing usable was read, so settle on the estimate and end the
                // search.
                if (smallGain != -3) {
                    long streamPosition;
                    long largeGain = foundPos.position;
                    streamPosition = foundPos.timeUs;
                    if (smallGain != -2) {
                        if (smallGain != -1) {
                            if (smallGain != 0) {
                                // Any status outside -3 to 0 is rejected.
                                throw new IllegalStateException("Invalid case");
                            } else {
                                // Status 0 treats timeUs as the final byte position. A short
                                // forward gap is skipped in place, so no seek is needed.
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
                            obj.secondPosition = largeGain;
                            obj.secondTime = streamPosition;
                            obj.estimate = SeekSegment.create(obj.chunkStart, obj.firstPosition, obj.secondPosition, obj.firstTime, obj.secondTime, obj.anchor);
                        }
                    } else {
                        // Narrow the lower bound of the search window
                        obj.firstPosition = largeGain;
                        obj.firstTime = streamPosition;
                        obj.estimate = SeekSegment.create(obj.chunkStart, obj.firstPosition, obj.secondPosition, obj.firstTime, obj.secondTime, obj.anchor);
                    }
                } else {
                    this.pendingChunk = null;
                    this.sourceReader.release();
                    return seekResult(input, estimatedPos, outputFrameHolder);
                }
            } else {
                return seekResult(input, estimatedPos, outputFrameHolder);
            }
        }
    }

    /**
     * A repeated call for the same time keeps the current segment, so an ongoing search is not
     * restarted.
     */
    public final void prepareChunk(long timeUs) {
        SeekSegment obj = this.pendingChunk;
        if (obj == null || obj.targetTime != timeUs) {
            ChunkIndex chunkIndex = this.chunkTable;
            long estimatedPos = chunkIndex.seekMap.estimatePosition(timeUs);
            this.pendingChunk = new SeekSegment(timeUs, estimatedPos, chunkIndex.anchor, chunkIndex.firstPosition, chunkIndex.secondPosition, chunkIndex.firstTime);
        }
    }
}
