// Stand-in for Guava's RegularImmutableList, what ImmutableList.Builder builds.
package v4;

import java.util.List;

public final class b0_2 extends I_2 {
  b0_2(List items) {
    super(items);
  }
}
