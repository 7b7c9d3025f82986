// Stand-in for androidx.core's ViewCompat.requestApplyInsets.
package V;

import android.view.View;

public final class B_2 {
  private B_2() {}

  public static void c(View view) {
    view.requestApplyInsets();
  }
}
