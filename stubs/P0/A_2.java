// Stand-in for media3's MediaSource.MediaPeriodId: the period uid (a) and window sequence number (d);
// a(uid) copies it with another period uid.
package P0;

import java.util.Objects;

public final class A_2 {
  public final Object a;
  public final long d;

  public A_2(Object a, long d) {
    this.a = a;
    this.d = d;
  }

  public A_2 a(Object periodUid) {
    return Objects.equals(a, periodUid) ? this : new A_2(periodUid, d);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof A_2 && Objects.equals(((A_2) o).a, a) && ((A_2) o).d == d;
  }

  @Override
  public int hashCode() {
    return Objects.hash(a, d);
  }
}
