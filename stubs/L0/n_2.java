// Stand-in for media3's RtspClient: the session uri (B), id (E) and timeout (F, ms), keep-alive (G), state I
// (-1 unset, 0 init, 1 ready, 2 playing), flags J (timeline set) and L, pending seek M (us), the session-info
// listener (u) and playback listener (v), and the message sender (A) that records each request it sends.
package L0;

import android.net.Uri;
import java.util.ArrayList;
import java.util.List;

public final class n_2 {
  /** Sends RTSP requests; here each request line is recorded. */
  public static final class Sender {
    public final List<String> sent = new ArrayList<>();

    public void w(Uri uri, String sessionId) {
      sent.add("DESCRIBE " + uri);
    }
  }

  public final Sender A = new Sender();
  public final Uri B;
  public String E;
  public long F = 60000;
  public m_2 G;
  public int I = -1;
  public boolean J;
  public boolean L;
  public long M = -9223372036854775807L;
  public final B0.T_2 u;
  public final B0.T_2 v;
  public final List<Long> playRequests = new ArrayList<>();
  public int setupContinued;

  public n_2(Uri uri, B0.T_2 sessionInfoListener, B0.T_2 playbackListener) {
    this.B = uri;
    this.u = sessionInfoListener;
    this.v = playbackListener;
  }

  public void o(long positionMs) {
    playRequests.add(positionMs);
    A.sent.add("PLAY " + B + " " + positionMs);
  }

  public void l() {
    setupContinued++;
    A.sent.add("SETUP-NEXT " + B);
  }
}
