// Stand-in for a measurement-library flag-group implementation (its static flags).
package com.google.android.gms.internal.measurement;

/** The flags of one group with their defaults. */
public final class d3_2 {
    public static final PhenotypeFlag a = new PhenotypeFlag("d3_2.a", Boolean.FALSE);
}
