// Stands for media3's TrackOutput: receives sample bytes, then the sample's time, flags, size and offset.
package extractor;

import util.ByteReader;

public interface SampleSink {
    void sampleData(ByteReader data, int length, int sampleDataPart);

    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
