// Stand-in for Tink's internal PrimitiveRegistry: its constructors (a, by index) and wrappers (b, by input class).
package H4;

import java.util.HashMap;
import java.util.Map;

public final class o_2 {
  public final Map a;
  public final Map b;

  public o_2(Map a, Map b) {
    this.a = new HashMap(a);
    this.b = new HashMap(b);
  }
}
