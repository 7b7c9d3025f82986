// Stand-in for a measurement-library flag-group implementation (its static flags).
package com.google.android.gms.internal.measurement;

/** The flags of one group with their defaults. */
public final class U2_2 {
    /**
     * In this stub, b() on each flag here only ever gives the default set on its line, because
     * PhenotypeFlag.b() returns the constructor value. The library's flags can instead return a
     * value that its flag configuration overrides.
     */
    public static final PhenotypeFlag f0 = new PhenotypeFlag("U2_2.f0", Long.valueOf(0L));
    public static final PhenotypeFlag u = new PhenotypeFlag("U2_2.u", Long.valueOf(0L));
    public static final PhenotypeFlag Q = new PhenotypeFlag("U2_2.Q", Long.valueOf(0L));
    public static final PhenotypeFlag P = new PhenotypeFlag("U2_2.P", Long.valueOf(0L));
    public static final PhenotypeFlag C = new PhenotypeFlag("U2_2.C", Long.valueOf(0L));
    public static final PhenotypeFlag q0 = new PhenotypeFlag("U2_2.q0", Long.valueOf(0L));
    public static final PhenotypeFlag F = new PhenotypeFlag("U2_2.F", Long.valueOf(0L));
    public static final PhenotypeFlag i0 = new PhenotypeFlag("U2_2.i0", Long.valueOf(0L));
    public static final PhenotypeFlag n0 = new PhenotypeFlag("U2_2.n0", Long.valueOf(0L));
    public static final PhenotypeFlag R = new PhenotypeFlag("U2_2.R", Long.valueOf(0L));
    public static final PhenotypeFlag O = new PhenotypeFlag("U2_2.O", Long.valueOf(0L));
    public static final PhenotypeFlag h = new PhenotypeFlag("U2_2.h", Long.valueOf(0L));
    public static final PhenotypeFlag q = new PhenotypeFlag("U2_2.q", Long.valueOf(0L));
    public static final PhenotypeFlag v = new PhenotypeFlag("U2_2.v", Long.valueOf(0L));
    public static final PhenotypeFlag t = new PhenotypeFlag("U2_2.t", Long.valueOf(0L));
    public static final PhenotypeFlag p = new PhenotypeFlag("U2_2.p", Long.valueOf(0L));
    public static final PhenotypeFlag G = new PhenotypeFlag("U2_2.G", Long.valueOf(0L));
    public static final PhenotypeFlag N = new PhenotypeFlag("U2_2.N", Long.valueOf(0L));
    public static final PhenotypeFlag x = new PhenotypeFlag("U2_2.x", Long.valueOf(0L));
    public static final PhenotypeFlag p0 = new PhenotypeFlag("U2_2.p0", Long.valueOf(0L));
    public static final PhenotypeFlag s = new PhenotypeFlag("U2_2.s", Long.valueOf(0L));
    public static final PhenotypeFlag n = new PhenotypeFlag("U2_2.n", Long.valueOf(0L));
    public static final PhenotypeFlag c = new PhenotypeFlag("U2_2.c", Long.valueOf(0L));
    public static final PhenotypeFlag f = new PhenotypeFlag("U2_2.f", "");
    public static final PhenotypeFlag t0 = new PhenotypeFlag("U2_2.t0", "");
    public static final PhenotypeFlag j = new PhenotypeFlag("U2_2.j", "");
    public static final PhenotypeFlag l0 = new PhenotypeFlag("U2_2.l0", Long.valueOf(0L));
    public static final PhenotypeFlag K = new PhenotypeFlag("U2_2.K", "");
    public static final PhenotypeFlag M = new PhenotypeFlag("U2_2.M", Long.valueOf(0L));
    public static final PhenotypeFlag d0 = new PhenotypeFlag("U2_2.d0", Long.valueOf(0L));
    public static final PhenotypeFlag r = new PhenotypeFlag("U2_2.r", Long.valueOf(0L));
    public static final PhenotypeFlag b0 = new PhenotypeFlag("U2_2.b0", Long.valueOf(0L));
    public static final PhenotypeFlag i = new PhenotypeFlag("U2_2.i", Long.valueOf(0L));
    public static final PhenotypeFlag T = new PhenotypeFlag("U2_2.T", Long.valueOf(0L));
    public static final PhenotypeFlag o0 = new PhenotypeFlag("measurement.u2.o0", 100L);
    public static final PhenotypeFlag j0 = new PhenotypeFlag("measurement.u2.j0", 1000L);
    public static final PhenotypeFlag l = new PhenotypeFlag("measurement.u2.l", "");
    public static final PhenotypeFlag I = new PhenotypeFlag("measurement.u2.I", 3600000L);
    public static final PhenotypeFlag c0 = new PhenotypeFlag("measurement.u2.c0", 3600000L);
    public static final PhenotypeFlag S = new PhenotypeFlag("measurement.u2.S", 1800000L);
    public static final PhenotypeFlag k = new PhenotypeFlag("measurement.u2.k", 43200000L);
    public static final PhenotypeFlag d = new PhenotypeFlag("measurement.u2.d", 100L);
    public static final PhenotypeFlag V = new PhenotypeFlag("measurement.u2.V", "");
    public static final PhenotypeFlag g0 = new PhenotypeFlag("measurement.u2.g0", 2419200000L);
    public static final PhenotypeFlag z = new PhenotypeFlag("measurement.u2.z", 1000L);
}
