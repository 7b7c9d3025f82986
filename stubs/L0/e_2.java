// Stand-in for media3 RTSP's RtspDescribeResponse: the reply headers (v) and its session description (w).
package L0;

public final class e_2 {
  public final o_2 v;
  public final F_2 w;

  public e_2(o_2 v, F_2 w) {
    this.v = v;
    this.w = w;
  }
}
