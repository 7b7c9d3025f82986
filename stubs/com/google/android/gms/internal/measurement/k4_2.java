// Stand-in for a measurement-library flag-group interface.
package com.google.android.gms.internal.measurement;

/** A flag group of the measurement library. */
public interface k4_2 {
}
