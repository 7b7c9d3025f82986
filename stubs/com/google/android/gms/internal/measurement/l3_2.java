// Stand-in for a measurement-library flags interface of one group.
package com.google.android.gms.internal.measurement;

/** The flags interface of one group. */
public interface l3_2 {
}
