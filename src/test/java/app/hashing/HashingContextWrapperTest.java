/*
 * Checks the short app hash against a recomputation done in the test: a SHA-256 digest of the
 * package name and signature joined by one space, Base64-encoded without padding and cut to 11
 * characters.
 */
package app.hashing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HashingContextWrapperTest {

    @Test
    public void smsAppHashIsElevenCharactersOfTheSha256OfPackageAndSignature() throws Exception {
        String hash = HashingContextWrapper.computeShortHash("io.bramerz.kfc", "3082abcdef");

        byte[] digest = MessageDigest.getInstance("SHA-256").digest("io.bramerz.kfc 3082abcdef".getBytes(StandardCharsets.UTF_8));
        // Nine bytes are 72 bits, which encode to exactly 12 Base64 characters with no padding,
        // and substring then keeps the first 11.
        String expected = Base64.getEncoder().withoutPadding().encodeToString(Arrays.copyOf(digest, 9)).substring(0, 11);
        assertEquals(11, hash.length());
        assertEquals(expected, hash);
        // Changing only the last character of the signature must change the hash, which shows the
        // signature reaches the digest.
        assertNotEquals(hash, HashingContextWrapper.computeShortHash("io.bramerz.kfc", "3082abcdee"));
    }
}
