// Stand-in for an unidentified byte buffer encoder (low confidence).
package encoding;

import java.io.ByteArrayOutputStream;

/** Collects the bytes of encoded values. */
public final class ByteEncoder implements Encoder {
    public final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    public void put(Object value) {
        byte[] data = value instanceof byte[] ? (byte[]) value : String.valueOf(value).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        bytes.write(data, 0, data.length);
    }
}
