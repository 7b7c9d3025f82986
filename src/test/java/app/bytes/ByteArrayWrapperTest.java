/*
 * Tests that ByteArrayWrapper keeps its own copy of the input bytes, compares and hashes by
 * content, prints the bytes as lowercase hex, and rejects null input or a length longer than the
 * array.
 */
package app.bytes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ByteArrayWrapperTest {

    @Test
    public void byteStringCopiesComparesByContentAndPrintsHex() {
        byte[] data = {0x0a, (byte) 0xff, 0x10};
        ByteArrayWrapper bytes = ByteArrayWrapper.wrap(data);
        // Changing the source array after wrapping must not reach the wrapper, which shows that
        // wrap copies the bytes.
        data[0] = 0;

        assertEquals("Bytes(0aff10)", bytes.toString());
        assertEquals(ByteArrayWrapper.wrap(new byte[] {0x0a, (byte) 0xff, 0x10}), bytes);
        assertEquals(ByteArrayWrapper.wrap(new byte[] {0x0a, (byte) 0xff, 0x10}).hashCode(), bytes.hashCode());
        assertNotEquals(ByteArrayWrapper.wrap(data), bytes);
        // The first constructor argument is a length, so only the first byte of {0x0a, 0x0b} is
        // kept and printed.
        assertEquals("Bytes(0a)", new ByteArrayWrapper(1, new byte[] {0x0a, 0x0b}).toString());
    }

    @Test
    public void nullDataIsRejected() {
        NullPointerException error = assertThrows(NullPointerException.class, () -> ByteArrayWrapper.wrap(null));
        assertEquals("data must be non-null", error.getMessage());
        // A length of 3 over a 2-byte array fails at construction instead of reading past the end.
        assertThrows(IndexOutOfBoundsException.class, () -> new ByteArrayWrapper(3, new byte[2]));
    }
}
