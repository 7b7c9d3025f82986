// Stand-in for media3 RTSP's session header: session id (w) and timeout in ms (v).
package B0;

public final class L_2 {
  public final Object w;
  public final long v;

  public L_2(String w, long v) {
    this.w = w;
    this.v = v;
  }
}
