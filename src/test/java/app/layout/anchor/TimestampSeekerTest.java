/*
 * Drives TimestampSeeker's search for the byte position of a target time against a synthetic
 * reader over a 100,000-byte zero-filled stream. FrameReader rounds the read position up to a
 * multiple of 100, stamps that frame with twice its position, reports whether the frame is after,
 * before or on the target, and counts its reads and releases. The tests call prepareChunk with the
 * target before each findPosition. After a return of 1 they reopen the input at the holder's
 * position, and they check the return codes and both counters.
 */
package app.layout.anchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import extractor.ChunkReader;
import extractor.ChunkResult;
import extractor.ExtractorInput;
import extractor.PositionHolder;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.junit.Test;

public class TimestampSeekerTest {
    private static final int SIZE = 100_000;
    private static final byte[] DATA = new byte[SIZE];

    /** A stream with one frame every 100 bytes whose timestamp is twice its byte position. */
    private static final class FrameReader implements ChunkReader {
        /**
         * Counts readChunk calls; releases counts release calls, and a non-null forcedStatus
         * replaces every status the reader would compute.
         */
        int reads;
        int releases;
        Integer forcedStatus;

        @Override
        public ChunkResult readChunk(ExtractorInput input, long target) {
            reads++;
            // Rounds up to the next multiple of 100: positions 29_901 to 30_000 all land on frame
            // 30_000, while 29_900 stays 29_900.
            long frame = (input.readPosition + 99) / 100 * 100;
            long timestamp = frame * 2;
            // A forced status is returned before any range check, with the frame's own timestamp
            // and position, so it applies even past the end of the data.
            if (forcedStatus != null) {
                return new ChunkResult(forcedStatus, timestamp, frame);
            }
            // A frame at or past 100,000 has no timestamp and is reported as -3 with zero time and
            // position.
            if (frame >= SIZE) {
                return new ChunkResult(-3, 0, 0);
            }
            if (timestamp > target) {
                return new ChunkResult(-1, timestamp, frame);
            }
            // Frames are 200 time units apart, so -2 means even the next frame cannot pass the
            // target: at frame 29_900 with target 60_000, 59_800 + 200 = 60_000 <= 60_000, giving
            // -2 and next position 30_000.
            if (timestamp + 200 <= target) {
                return new ChunkResult(-2, timestamp, frame + 100);
            }
            // The target lies inside this frame's 200-unit span, e.g. frame 30_000 (time 60_000)
            // for target 60_000.
            return new ChunkResult(0, timestamp, frame);
        }

        @Override
        public void release() {
            releases++;
        }
    }

    /**
     * A fresh stream is skipped forward, so readPosition starts at the requested offset. The int
     * cast is enough because positions stay below SIZE.
     */
    private static ExtractorInput inputAt(long position) {
        InputStream stream = new ByteArrayInputStream(DATA);
        ExtractorInput input = new ExtractorInput(stream, 0);
        input.skipFully((int) position);
        return input;
    }

    @Test
    public void binarySearchNarrowsOnTheFrameOfTheTargetTime() {
        FrameReader reader = new FrameReader();
        // The ceiling time is given too low, so the first estimate overshoots and a backward seek is asked for.
        TimestampSeeker seeker = new TimestampSeeker(time -> time, reader, 200_000, 100_000, 0, SIZE, 100, 1000);
        seeker.prepareChunk(60_000);
        PositionHolder holder = new PositionHolder();

        ExtractorInput input = inputAt(0);
        assertEquals(1, seeker.findPosition(input, holder));
        assertEquals(29_900, holder.position);
        seeker.prepareChunk(60_000);
        input = inputAt(holder.position);
        // From 29_900 the reader answers -2 pointing at 30_000, then 0 at 30_000, so the search
        // ends with the input on that frame.
        assertEquals(0, seeker.findPosition(input, holder));
        assertEquals(30_000, input.readPosition);
        // The whole search, across both findPosition calls, releases once and reads three times.
        assertEquals(1, reader.releases);
        assertEquals(3, reader.reads);
    }

    @Test
    public void searchEndsOnNoTimestampOrANarrowWindowAndRejectsUnknownResults() {
        FrameReader reader = new FrameReader();
        // Every read reports -3, as if the stream held no timestamp at all.
        reader.forcedStatus = -3;
        TimestampSeeker seeker = new TimestampSeeker(time -> time, reader, 200_000, 200_000, 0, SIZE, 100, 1000);
        seeker.prepareChunk(60_000);
        PositionHolder holder = new PositionHolder();
        // With no timestamp found, the search ends at once with 0 and still releases the reader.
        assertEquals(0, seeker.findPosition(inputAt(29_900), holder));
        assertEquals(1, reader.releases);

        // The window from 5_000 to 5_500 spans only 500 bytes. The search is expected to stop and
        // ask for a seek to the window start, releasing again.
        TimestampSeeker narrow = new TimestampSeeker(time -> time, reader, 200_000, 200_000, 5_000, 5_500, 100, 1000);
        narrow.prepareChunk(60_000);
        assertEquals(1, narrow.findPosition(inputAt(0), holder));
        assertEquals(5_000, holder.position);
        assertEquals(2, reader.releases);

        // 7 is not a status the seeker knows, so findPosition must throw rather than carry on.
        reader.forcedStatus = 7;
        seeker.prepareChunk(60_000);
        assertThrows(IllegalStateException.class, () -> seeker.findPosition(inputAt(29_900), holder));
    }
}
