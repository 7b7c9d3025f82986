// Stand-in for a measurement-library flag-group implementation (its static flags).
package com.google.android.gms.internal.measurement;

/** The flags of one group with their defaults. */
public final class X2_2 {
    public static final PhenotypeFlag a = new PhenotypeFlag("X2_2.a", Long.valueOf(0L));
}
