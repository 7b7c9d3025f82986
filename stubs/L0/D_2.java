// Stand-in for media3 RTSP's RtspTrackTiming (RTP-Info): first RTP timestamp (a), sequence number (b), track uri (c).
package L0;

import android.net.Uri;

public final class D_2 {
  public final long a;
  public final int b;
  public final Uri c;

  public D_2(long a, int b, Uri c) {
    this.a = a;
    this.b = b;
    this.c = c;
  }
}
