// Stand-in for a measurement-library flag-group supplier singleton.
package com.google.android.gms.internal.measurement;

/** The supplier of one flag group: v is the singleton, v.u.u the group's flags (D3_2). */
public final class C3_2 {
    public static final C3_2 v = new C3_2();
    public final Memo u = new Memo(new D3_2() { });

    public Object get() {
        return u.u;
    }
}
