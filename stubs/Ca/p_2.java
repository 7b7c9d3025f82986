// Stand-in for Okio's BufferedSource (renamed) over a stream: little-endian reads a() int, f() short,
// b() long; m(n) skips n bytes; i(n) reads n bytes as UTF-8 text.
package Ca;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class p_2 implements Closeable {
    private final InputStream in;

    public p_2(InputStream source) {
        this.in = new BufferedInputStream(source);
    }

    private int next() throws IOException {
        int b = in.read();
        if (b < 0) {
            throw new EOFException();
        }
        return b;
    }

    public int a() throws IOException {
        return next() | next() << 8 | next() << 16 | next() << 24;
    }

    public short f() throws IOException {
        return (short) (next() | next() << 8);
    }

    public long b() throws IOException {
        return (a() & 0xffffffffL) | ((long) a()) << 32;
    }

    public void m(long count) throws IOException {
        for (long k = 0; k < count; k++) {
            next();
        }
    }

    /**
     * Casts the count to int unchecked; Okio's readUtf8 throws IllegalArgumentException for a
     * negative count or one above Integer.MAX_VALUE.
     */
    public String i(long count) throws IOException {
        byte[] bytes = new byte[(int) count];
        for (int k = 0; k < count; k++) {
            bytes[k] = (byte) next();
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
