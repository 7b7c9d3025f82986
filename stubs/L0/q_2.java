// Stand-in for media3 RTSP's RtpLoadInfo: the track (a() gives its uri) and its data loadable (b).
package L0;

import android.net.Uri;

public final class q_2 {
  public final w_2 track;
  public final f_2 b = new f_2();

  public q_2(w_2 track) {
    this.track = track;
  }

  public Uri a() {
    return track.uri;
  }
}
