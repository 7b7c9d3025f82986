/*
 * Acts as one of two callbacks, chosen by the constructor that built it. Each method casts target
 * to the type its own constructor stored, so calling the other method fails with
 * ClassCastException. When built from a SubtitleOutput, accept() encodes a batch of timed cues and
 * writes them to the output's delegate sink as one sample with a computed time. When built from an
 * event time, onValue() adds amount and count to a MetricsListener's per-session bandwidth totals.
 */
package app.tasks;

import cues.CueEncoder;

import extractor.SampleSink;

import java.util.HashMap;

import media.MediaTimeline;

import source.MediaPeriodId;

import subtitles.SubtitleOutput;
import subtitles.TimedCues;

import util.ByteReader;
import androidx.core.util.Preconditions;
import util.ValueCallback;
import util.ValueConsumer;

public final class CountingCallback implements ValueCallback, ValueConsumer {
    public final Object target;
    /**
     * In accept() this is the time base for the sample; in onValue() it is the byte total added to
     * the session.
     */
    public final long amount;
    /**
     * In accept() this is passed as the second argument of sampleMetadata; in onValue() it is
     * added to the session's time total.
     */
    public final int count;

    @Override
    public void accept(Object obj) {
        SubtitleOutput output = (SubtitleOutput) this.target;
        TimedCues cues = (TimedCues) obj;
        // The output's format must be set before cues arrive, because its subsampleOffsetUs
        // decides the timing below.
        Preconditions.checkNotNull(output.format);
        byte[] encoded = CueEncoder.encode(cues.cues, cues.durationUs);
        ByteReader scratch = output.scratch;
        scratch.getClass();
        // The shared scratch reader is pointed at the new bytes and passed whole to the sink, so
        // the size given to sampleMetadata matches what sampleData just wrote.
        scratch.reset(encoded.length, encoded);
        SampleSink delegate = output.delegate;
        delegate.sampleData(scratch, encoded.length, 0);
        long startTimeUs = cues.startTimeUs;
        long timeUs = this.amount;
        // A start time equal to Long.MIN_VALUE + 1 is accepted only when the format has no offset
        // (Long.MAX_VALUE), and the time then stays at amount. Otherwise a set offset replaces
        // amount: start 1000 with offset 500 gives 1500. With no offset, amount 2000 and start
        // 1000 give 3000.
        if (startTimeUs == -9223372036854775807L) {
            Preconditions.checkState(output.format.subsampleOffsetUs == Long.MAX_VALUE);
        } else {
            long offsetUs = output.format.subsampleOffsetUs;
            if (offsetUs == Long.MAX_VALUE) {
                timeUs += startTimeUs;
            } else {
                timeUs = startTimeUs + offsetUs;
            }
        }
        output.delegate.sampleMetadata(timeUs, this.count, encoded.length, 0, null);
    }

    @Override
    public void onValue(Object obj) {
        MetricsListener state = (MetricsListener) obj;
        state.getClass();
        AnalyticsEventTime eventTime = (AnalyticsEventTime) this.target;
        MediaPeriodId mediaPeriodId = eventTime.mediaPeriodId;
        // Events without a media period are ignored. Other events are totaled per session id from
        // the session manager, and a missing entry counts as zero, so 1000 stored bytes plus
        // amount 500 become 1500.
        if (mediaPeriodId != null) {
            MediaTimeline timeline = eventTime.timeline;
            String sessionId = state.sessionManager.sessionFor(timeline, mediaPeriodId);
            HashMap bytesMap = state.bandwidthBytes;
            Long previousBytes = (Long) bytesMap.get(sessionId);
            HashMap timeMap = state.bandwidthTimeMs;
            Long previousTime = (Long) timeMap.get(sessionId);
            bytesMap.put(sessionId, Long.valueOf((previousBytes == null ? 0L : previousBytes.longValue()) + this.amount));
            timeMap.put(sessionId, Long.valueOf((previousTime != null ? previousTime.longValue() : 0L) + this.count));
        }
    }

    /**
     * The last argument is not stored.
     */
    public CountingCallback(AnalyticsEventTime eventTime, int count, long amount, long extra) {
        this.target = eventTime;
        this.count = count;
        this.amount = amount;
    }

    public CountingCallback(SubtitleOutput output, long amount, int count) {
        this.target = output;
        this.amount = amount;
        this.count = count;
    }
}
