/*
 * A ContextWrapper that adds nothing to the wrapped Context except a static helper, which derives
 * a short, fixed-length string from two strings.
 */
package app.hashing;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class HashingContextWrapper extends ContextWrapper {
    public static String computeShortHash(String first, String second) {
        // The two parts are joined by one space, so ("a b", "c") and ("a", "b c") give the same
        // hash. A null part is concatenated as the text "null".
        String combined = first + " " + second;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            Charset charset = StandardCharsets.UTF_8;
            Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
            byte[] bytes = combined.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            messageDigest.update(bytes);
            // flags 3: no padding, no line wrap
            String encoded = Base64.encodeToString(Arrays.copyOfRange(messageDigest.digest(), 0, 9), 3);
            Intrinsics.checkNotNull(encoded);
            String hash = encoded.substring(0, 11);
            Intrinsics.checkNotNullExpressionValue(hash, "substring(...)");
            return hash;
        } catch (NoSuchAlgorithmException e) {
            Log.e("a", "hash:NoSuchAlgorithm", e);
            // Callers get null instead of an exception when SHA-256 is unavailable.
            return null;
        }
    }

    public HashingContextWrapper(Context context) {
        super(context);
    }
}
