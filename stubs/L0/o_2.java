// Stand-in for media3 RTSP's RtspHeaders: header name to value.
package L0;

import java.util.LinkedHashMap;
import java.util.Map;

public final class o_2 {
  public final Map<String, String> values = new LinkedHashMap<>();
}
