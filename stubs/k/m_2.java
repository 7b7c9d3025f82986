// Stand-in for AppCompat's fade-out listener of the action mode bar (kind 2): at the end it hides the bar,
// dismisses the popup and drops the animator.
package k;

import android.view.View;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import app.messaging.AppMessagingHandler;

public final class m_2 extends ViewPropertyAnimatorListenerAdapter {
  public final int kind;
  public final Object owner;

  public m_2(int kind, Object owner) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public void onAnimationEnd(View view) {
    v_2 delegate = (v_2) ((AppMessagingHandler) owner).secondary;
    if (delegate.P != null) {
      delegate.P.setVisibility(View.GONE);
    }
    if (delegate.Q != null) {
      delegate.Q.dismiss();
    }
    delegate.S = null;
  }
}
