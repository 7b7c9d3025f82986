// Stand-in for a measurement-library flag-group supplier singleton.
package com.google.android.gms.internal.measurement;

/** The supplier of one flag group: v is the singleton, v.u.u the group's flags (Q2_2). */
public final class P2_2 {
    public static final P2_2 v = new P2_2();
    public final Memo u = new Memo(new Q2_2() { });

    public Object get() {
        return u.u;
    }
}
