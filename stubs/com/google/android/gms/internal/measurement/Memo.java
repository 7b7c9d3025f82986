// Stand-in for the measurement library's memoising supplier (Suppliers.memoize): holds the flag interface instance.
package com.google.android.gms.internal.measurement;

/** A memoised value: u is the value. */
public final class Memo {
    public final Object u;

    public Memo(Object u) {
        this.u = u;
    }
}
