// Stand-in for media3 RTSP's KeepAliveMonitor: sends OPTIONS every interval ms on Handler u once started (w).
package L0;

import android.os.Handler;
import android.os.Looper;

public final class m_2 implements Runnable {
  public final n_2 client;
  public final long interval;
  public final Handler u = new Handler(Looper.getMainLooper());
  public boolean w;
  public int sent;

  public m_2(n_2 client, long interval) {
    this.client = client;
    this.interval = interval;
  }

  @Override
  public void run() {
    sent++;
    client.A.sent.add("OPTIONS " + client.B);
    u.postDelayed(this, interval);
  }
}
