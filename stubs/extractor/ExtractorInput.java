// Stands for media3 DefaultExtractorInput (renamed members): a stream read forward from a known byte position;
// readPosition is that position, peekBufferPosition the peek offset.
package extractor;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public final class ExtractorInput {
    public final InputStream source;
    public long readPosition;
    public int peekBufferPosition;

    public ExtractorInput(InputStream source, long readPosition) {
        this.source = source;
        this.readPosition = readPosition;
    }

    public void skipFully(int length) {
        try {
            int left = length;
            while (left > 0) {
                long skipped = source.skip(left);
                if (skipped <= 0) {
                    if (source.read() < 0) {
                        throw new EOFException();
                    }
                    skipped = 1;
                }
                left -= (int) skipped;
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        readPosition += length;
    }
}
