// Stand-in for a measurement-library flag-group implementation (its static flags).
package com.google.android.gms.internal.measurement;

/** The flags of one group with their defaults. */
public final class j3_2 {
    public static final PhenotypeFlag b = new PhenotypeFlag("j3_2.b", Boolean.FALSE);
}
