// Stand-in for media3 MediaSourceList.ForwardingEventListener's posted load-error lambda: sends the error (j)
// to the playlist's listener with the mapped ids.
package P0;

import android.util.Pair;
import app.messaging.AppMessagingHandler;
import java.io.IOException;

public final class D_2 implements Runnable {
  final AppMessagingHandler handler;
  final Pair pair;
  final s info;
  final M0.g_2 data;
  final IOException error;
  final boolean canceled;
  final int mode;

  public D_2(AppMessagingHandler handler, Pair pair, s info, M0.g_2 data, IOException error, boolean canceled, int mode) {
    this.handler = handler;
    this.pair = pair;
    this.info = info;
    this.data = data;
    this.error = error;
    this.canceled = canceled;
    this.mode = mode;
  }

  @Override
  public void run() {
    ((l4.m_2) handler.secondary).i.j((Integer) pair.first, (A_2) pair.second, info, data, error, canceled);
  }
}
