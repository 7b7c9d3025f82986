// Stand-in for AppCompat's SupportActionModeWrapper.CallbackWrapper: the framework callback (u), context (v),
// the wrapped modes and the menu wrapper cache (x); g(mode) gives the framework wrapper of a support mode.
package app.messaging;

import android.content.Context;
import android.view.ActionMode;
import java.util.ArrayList;

public final class i_2 {
  public final Object u;
  public final Object v;
  public final ArrayList<n.e_2> w = new ArrayList<>();
  public final Object x = new androidx.collection.SimpleArrayMap();

  public i_2(Context context, ActionMode.Callback callback) {
    this.v = context;
    this.u = callback;
  }

  public n.e_2 g(J6.a_2 mode) {
    for (n.e_2 wrapper : w) {
      if (wrapper.mode == mode) {
        return wrapper;
      }
    }
    n.e_2 wrapper = new n.e_2(mode);
    w.add(wrapper);
    return wrapper;
  }
}
