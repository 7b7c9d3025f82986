// Stand-in for media3's HandlerWrapper: c(runnable) posts on the wrapped Handler.
package v0;

import android.os.Handler;

public final class q_2 {
  public final Handler handler;

  public q_2(Handler handler) {
    this.handler = handler;
  }

  public boolean c(Runnable runnable) {
    return handler.post(runnable);
  }
}
