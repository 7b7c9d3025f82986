// Stand-in for media3 RTSP's RtspOptionsResponse: the supported method codes (v; 2 = DESCRIBE).
package D5;

public final class c_2 {
  public final Object v;

  public c_2(Object v) {
    this.v = v;
  }
}
