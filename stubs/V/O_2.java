// Stand-in for androidx.core's ViewPropertyAnimatorCompat over a View's ViewPropertyAnimator: a alpha, b cancel,
// d listener (its end callback runs when the animation ends).
package V;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class O_2 {
  public final View view;

  public O_2(View view) {
    this.view = view;
  }

  public O_2 a(float alpha) {
    view.animate().alpha(alpha);
    return this;
  }

  public void b() {
    view.animate().cancel();
  }

  public O_2 d(final k.m_2 listener) {
    view.animate().setListener(listener == null ? null : new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        listener.c(view);
      }
    });
    return this;
  }
}
