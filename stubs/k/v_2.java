// Stand-in for AppCompat's AppCompatDelegateImpl, the parts its action mode callback uses: the popup (Q), window
// (F), show-popup runnable (R_3), context bar view (P), fade animator (S), current mode (O), sub-decor (V_3);
// I() re-applies the window's insets state (counted).
package k;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

public final class v_2 {
  public PopupWindow Q;
  public Window F;
  public Runnable R_3;
  public View P;
  public androidx.core.view.ViewPropertyAnimatorCompat S;
  public J6.a_2 O;
  public ViewGroup V_3;
  public int insetUpdates;

  public v_2(Window window, ViewGroup subDecor) {
    this.F = window;
    this.V_3 = subDecor;
  }

  public void I() {
    insetUpdates++;
  }
}
