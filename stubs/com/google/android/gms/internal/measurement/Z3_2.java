// Stand-in for a measurement-library flag-group implementation (its static flags).
package com.google.android.gms.internal.measurement;

/** The flags of one group with their defaults. */
public final class Z3_2 {
    public static final PhenotypeFlag a = new PhenotypeFlag("Z3_2.a", Boolean.FALSE);
}
