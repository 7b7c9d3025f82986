// Stand-in for media3 MediaSourceList.ForwardingEventListener's posted lambdas for format events: mode 0 sends
// upstream-discarded (v), mode 1 downstream-format-changed (b) to the playlist's listener with the mapped ids.
package z0;

import android.util.Pair;
import app.messaging.AppMessagingHandler;

public final class O_2 implements Runnable {
  final AppMessagingHandler handler;
  final Pair pair;
  final M0.g_2 data;
  final int mode;

  public O_2(AppMessagingHandler handler, Pair pair, M0.g_2 data, int mode) {
    this.handler = handler;
    this.pair = pair;
    this.data = data;
    this.mode = mode;
  }

  @Override
  public void run() {
    P0.F_2 listener = ((l4.m_2) handler.secondary).i;
    if (mode == 0) {
      listener.v((Integer) pair.first, (P0.A_2) pair.second, data);
    } else {
      listener.b((Integer) pair.first, (P0.A_2) pair.second, data);
    }
  }
}
