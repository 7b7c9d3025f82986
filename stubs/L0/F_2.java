// Stand-in for media3 RTSP's SessionDescription (SDP): session attributes (a, e.g. "range") and media
// descriptions (b).
package L0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class F_2 {
  public final Map<String, String> a = new HashMap<>();
  public final List<c_2> b = new ArrayList<>();
}
