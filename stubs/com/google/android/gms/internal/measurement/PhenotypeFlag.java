// Stand-in for the measurement library's phenotype flag (PhenotypeFlag): a named flag answering its default value.
package com.google.android.gms.internal.measurement;

/** A flag of the measurement library with its default value; b() reads it. */
public final class PhenotypeFlag {
    public final String name;
    public final Object value;

    public PhenotypeFlag(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public Object b() {
        return value;
    }
}
