// Stand-in for an R8 static holder whose p(Bundle) pre-reads a payload and h(int) makes a buffer.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/** p: makes a payload Bundle's entries readable before use (unparcels it). */
public final class v1_2 {
    private v1_2() {
    }

    public static int p(Bundle bundle) {
        return bundle.size();
    }

    /** h: a zeroed buffer of the size. */
    public static byte[] h(int size) {
        return new byte[size];
    }
}
