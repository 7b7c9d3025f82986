// Stand-in for androidx.core's ViewCompat.animate: one animator per view (kept in a).
package V;

import android.view.View;
import java.util.WeakHashMap;

public final class L_2 {
  public static final WeakHashMap a = new WeakHashMap();

  private L_2() {}

  public static O_2 a(View view) {
    O_2 animator = (O_2) a.get(view);
    if (animator == null) {
      animator = new O_2(view);
      a.put(view, animator);
    }
    return animator;
  }
}
