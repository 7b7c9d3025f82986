// Stand-in for media3 RTSP's RtpExtractor: first RTP timestamp (i) and sequence number (j), fixed once h is set.
package L0;

public final class g_2 {
  public boolean h;
  public long i = -9223372036854775807L;
  public int j = -1;
}
