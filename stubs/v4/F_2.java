// Stand-in for Guava's ImmutableList.Builder: d adds, h builds.
package v4;

import java.util.ArrayList;

public final class F_2 {
  private final ArrayList items = new ArrayList();

  public F_2 d(Object item) {
    items.add(item);
    return this;
  }

  public b0_2 h() {
    return new b0_2(items);
  }
}
