// Stand-in for media3's RtspMediaPeriod: its loaders (y), load infos (l), source listener (m), seek state
// (pending q/a, requested r, deferred f) and flags K, P; t(positionUs) seeks and records the target.
package L0;

import java.util.ArrayList;
import java.util.List;

public final class s {
  public final ArrayList y = new ArrayList();
  public final List loadInfos = new ArrayList();
  public final Object B = new Object();
  public final f3.i_2 listener;
  public boolean K;
  public boolean P;
  public boolean seekPending;
  public long pendingSeekPositionUs = -9223372036854775807L;
  public long requestedSeekPositionUs = -9223372036854775807L;
  public long deferredSeekPositionUs = -9223372036854775807L;
  public final List<Long> seeks = new ArrayList<>();

  public s(v_2 source) {
    this.listener = new f3.i_2(source);
  }

  public static List l(s period) {
    return period.loadInfos;
  }

  public static f3.i_2 m(s period) {
    return period.listener;
  }

  public static boolean q(s period) {
    return period.seekPending;
  }

  public static long a(s period) {
    return period.pendingSeekPositionUs;
  }

  public static long r(s period) {
    return period.requestedSeekPositionUs;
  }

  public static long f(s period) {
    return period.deferredSeekPositionUs;
  }

  public static void d(s period) {
    period.seekPending = false;
  }

  public static void s(s period) {
    period.pendingSeekPositionUs = -9223372036854775807L;
  }

  public static void g(s period) {
    period.deferredSeekPositionUs = -9223372036854775807L;
  }

  /**
   * Only records the target and marks a seek pending; media3's seekToUs returns a position and can
   * reset loaders and make the client seek.
   */
  public void t(long positionUs) {
    seeks.add(positionUs);
    seekPending = true;
    pendingSeekPositionUs = positionUs;
    requestedSeekPositionUs = positionUs;
  }
}
