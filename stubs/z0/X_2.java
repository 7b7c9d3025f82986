// Stand-in for media3's PlaylistTimeline (only its class initialisation is touched, through k).
package z0;

public final class X_2 {
  public static int k;
}
