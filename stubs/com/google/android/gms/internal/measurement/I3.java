// Stand-in for a measurement-library flag-group supplier singleton.
package com.google.android.gms.internal.measurement;

/** The supplier of one flag group: v is the singleton, v.u.u the group's flags. */
public final class I3 {
    public static final I3 v = new I3();
    public final Memo u = new Memo(new Object());

    public Object get() {
        return u.u;
    }
}
