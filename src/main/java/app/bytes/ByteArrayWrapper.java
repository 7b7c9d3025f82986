/*
 * Wraps a byte array in a value object whose equality, hash code and text form depend on the
 * array's contents rather than its identity. wrap and the constructor both copy the input, so
 * later writes to the caller's array don't change the wrapper.
 */
package app.bytes;

import java.util.Arrays;

import com.google.crypto.tink.subtle.Hex;

public final class ByteArrayWrapper {
   public final byte[] bytes;

   /**
    * Copies the first length bytes of data into a new array; System.arraycopy throws if data holds
    * fewer than length bytes.
    */
   public ByteArrayWrapper(int length, byte[] data) {
      this.bytes = new byte[length];
      System.arraycopy(data, 0, this.bytes, 0, length);
   }

   public static ByteArrayWrapper wrap(byte[] bytes) {
      if (bytes == null) {
         throw new NullPointerException("data must be non-null");
      } else {
         return new ByteArrayWrapper(bytes.length, bytes);
      }
   }

   @Override
   public final boolean equals(Object obj) {
      if (!(obj instanceof ByteArrayWrapper)) {
         return false;
      } else {
         byte[] otherBytes = ((ByteArrayWrapper)obj).bytes;
         return Arrays.equals(otherBytes, this.bytes);
      }
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(this.bytes);
   }

   @Override
   public final String toString() {
      return "Bytes(" + Hex.encode(this.bytes) + ")";
   }
}
