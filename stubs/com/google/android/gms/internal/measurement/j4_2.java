// Stand-in for a measurement-library flag-group supplier singleton.
package com.google.android.gms.internal.measurement;

/** The supplier of one flag group: v is the singleton, v.u.u the group's flags. */
public final class j4_2 {
    public static final j4_2 v = new j4_2();
    public final Memo u = new Memo(new k4_2() { });

    public Object get() {
        return u.u;
    }
}
