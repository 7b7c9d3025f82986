// Stands for media3's ParsableByteArray: wraps bytes with a limit and a read position.
package util;

public final class ByteReader {
    public byte[] data = new byte[0];
    public int limit;
    public int position;

    public void reset(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }
}
