// Stand-in for the RTSP period's source-info listener: the media source it updates (v).
package f3;

public final class i_2 {
  public final Object v;

  public i_2(Object v) {
    this.v = v;
  }
}
