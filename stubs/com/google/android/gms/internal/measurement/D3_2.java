// Stand-in for a measurement-library flag-group interface.
package com.google.android.gms.internal.measurement;

/** The flags interface of one group. */
public interface D3_2 {
}
