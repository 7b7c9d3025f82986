// Stand-in for a measurement-library flag-group supplier singleton.
package com.google.android.gms.internal.measurement;

/** The supplier of one flag group: v is the singleton, v.u.u the group's flags. */
public final class a4_2 {
    public static final a4_2 v = new a4_2();
    public final Memo u = new Memo(new Object());

    public Object get() {
        return u.u;
    }
}
