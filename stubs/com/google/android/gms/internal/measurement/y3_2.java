// Stand-in for a measurement-library flag group (its flags with their defaults).
package com.google.android.gms.internal.measurement;

/** The flags of one group with their defaults. */
public final class y3_2 {
    public static final PhenotypeFlag a = new PhenotypeFlag("y3_2.a", Boolean.FALSE);
}
