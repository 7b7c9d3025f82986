// Stand-in for media3 RTSP's RtspPlayResponse: the session timing (u) and each track's RTP-Info (v_3).
package M3;

public final class O0_2 {
  public final Object u;
  public final Object v_3;

  public O0_2(Object u, Object v_3) {
    this.u = u;
    this.v_3 = v_3;
  }
}
