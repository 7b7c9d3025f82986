// Stand-in for the Play services / Firebase class that keeps its pending TaskCompletionSources (e) under lock f.
package s4;

import java.util.HashSet;
import java.util.Set;

public final class h_2 {
  public final Object f = new Object();
  public final Set e = new HashSet();
}
