// Stand-in for Play services measurement flags (boolean flags a and g).
package com.google.android.gms.internal.measurement;

/**
 * All five flags stay false here, while the library's flags can be switched on through
 * configuration.
 */
public final class c4_2 {
    public static final PhenotypeFlag h = new PhenotypeFlag("measurement.c4.h", Boolean.FALSE);
    public static final PhenotypeFlag a = new PhenotypeFlag("measurement.c4.a", Boolean.FALSE);
    public static final PhenotypeFlag e = new PhenotypeFlag("measurement.c4.e", Boolean.FALSE);
    public static final PhenotypeFlag g = new PhenotypeFlag("measurement.c4.g", Boolean.FALSE);
    public static final PhenotypeFlag d = new PhenotypeFlag("measurement.c4.d", Boolean.FALSE);
}
