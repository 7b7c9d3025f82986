// Stand-in for a measurement-library flag-group supplier singleton.
package com.google.android.gms.internal.measurement;

/** The supplier of one flag group: v is the singleton, v.u.u the group's flags (l3_2). */
public final class k3_2 {
    public static final k3_2 v = new k3_2();
    public final Memo u = new Memo(new l3_2() { });

    public Object get() {
        return u.u;
    }
}
