// Stand-in for media3 RTSP's RtpDataLoadable: its extractor (B) and the PLAY reply's start position (E) and
// RTP timestamp (F) for a pending seek.
package L0;

public final class f_2 {
  public final g_2 B = new g_2();
  public long E = -9223372036854775807L;
  public long F = -9223372036854775807L;
}
