// Stand-in for a measurement-library flag-group implementation (its static flags).
package com.google.android.gms.internal.measurement;

/** The flags of one group with their defaults. */
public final class H3_2 {
    public static final PhenotypeFlag a = new PhenotypeFlag("H3_2.a", Boolean.FALSE);
    public static final PhenotypeFlag c = new PhenotypeFlag("H3_2.c", Double.valueOf(0.0));
    public static final PhenotypeFlag f = new PhenotypeFlag("H3_2.f", "");
    public static final PhenotypeFlag b = new PhenotypeFlag("H3_2.b", Long.valueOf(0L));
}
