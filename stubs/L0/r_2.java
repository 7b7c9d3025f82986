// Stand-in for media3 RTSP's RtspLoaderWrapper: one track's loader (a), canceled flag (d); b() starts loading.
package L0;

public final class r_2 {
  public final q_2 a;
  public final int index;
  public boolean d;
  public boolean loading;

  public r_2(s period, w_2 track, int index, Object dataChannelFactory) {
    this.a = new q_2(track);
    this.index = index;
    period.loadInfos.add(a);
  }

  public void b() {
    loading = true;
  }
}
