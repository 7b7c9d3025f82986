// Stand-in for Okio's FileHandle (renamed): f() is the size, i(offset) a source reading from offset.
package Ca;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public final class h_2 implements Closeable {
    private final RandomAccessFile file;

    public h_2(RandomAccessFile file) {
        this.file = file;
    }

    public long f() throws IOException {
        return file.length();
    }

    public InputStream i(long offset) {
        return new InputStream() {
            private long position = offset;

            @Override
            public int read() throws IOException {
                synchronized (file) {
                    file.seek(position);
                    int b = file.read();
                    if (b >= 0) {
                        position++;
                    }
                    return b;
                }
            }
        };
    }

    /**
     * Closes the file at once; Okio's handle waits until every source opened from it is closed.
     */
    @Override
    public void close() throws IOException {
        file.close();
    }
}
