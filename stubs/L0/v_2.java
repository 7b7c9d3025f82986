// Stand-in for media3's RtspMediaSource: duration (F, us), seekable (G), live (H), placeholder (I); v() publishes
// a new timeline (counted in refreshes).
package L0;

public final class v_2 {
  public long F = -9223372036854775807L;
  public boolean G;
  public boolean H;
  public boolean I = true;
  public int refreshes;

  public void v() {
    refreshes++;
  }
}
