// Stand-in for a measurement-library flag-group implementation (its static flags).
package com.google.android.gms.internal.measurement;

/** The flags of one group with their defaults. */
public final class K3_2 {
    public static final PhenotypeFlag a = new PhenotypeFlag("K3_2.a", Boolean.FALSE);
    public static final PhenotypeFlag c = new PhenotypeFlag("K3_2.c", Boolean.FALSE);
    public static final PhenotypeFlag g = new PhenotypeFlag("K3_2.g", Boolean.FALSE);
    public static final PhenotypeFlag f = new PhenotypeFlag("K3_2.f", Boolean.FALSE);
    public static final PhenotypeFlag d = new PhenotypeFlag("K3_2.d", Boolean.FALSE);
    public static final PhenotypeFlag e = new PhenotypeFlag("K3_2.e", Boolean.FALSE);
}
