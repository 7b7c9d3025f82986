// Stand-in for Guava's ImmutableList (read-only list; of(...) builds one).
package v4;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class I_2 extends AbstractList {
  final List items;

  I_2(List items) {
    this.items = new ArrayList(items);
  }

  public static I_2 of(Object... items) {
    return new b0_2(Arrays.asList(items));
  }

  @Override
  public Object get(int index) {
    return items.get(index);
  }

  @Override
  public int size() {
    return items.size();
  }
}
