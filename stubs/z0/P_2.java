// Stand-in for media3 MediaSourceList.ForwardingEventListener's posted lambdas for load events: mode 0 load
// started (i), 1 load completed (q), 2 load canceled (e), sent to the playlist's listener with the mapped ids.
package z0;

import android.util.Pair;
import app.messaging.AppMessagingHandler;

public final class P_2 implements Runnable {
  final AppMessagingHandler handler;
  final Pair pair;
  final P0.s info;
  final M0.g_2 data;
  final int mode;

  public P_2(AppMessagingHandler handler, Pair pair, P0.s info, M0.g_2 data, int mode) {
    this.handler = handler;
    this.pair = pair;
    this.info = info;
    this.data = data;
    this.mode = mode;
  }

  @Override
  public void run() {
    P0.F_2 listener = ((l4.m_2) handler.secondary).i;
    int window = (Integer) pair.first;
    P0.A_2 id = (P0.A_2) pair.second;
    if (mode == 0) {
      listener.i(window, id, info, data);
    } else if (mode == 1) {
      listener.q(window, id, info, data);
    } else {
      listener.e(window, id, info, data);
    }
  }
}
