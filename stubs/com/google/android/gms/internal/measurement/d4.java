// Stand-in for a measurement-library flag-group supplier singleton.
package com.google.android.gms.internal.measurement;

/** The supplier of one flag group: v is the singleton, v.u.u the group's flags. */
public final class d4 {
    public static final d4 v = new d4();
    public final Memo u = new Memo(new e4_2() { });

    public Object get() {
        return u.u;
    }
}
