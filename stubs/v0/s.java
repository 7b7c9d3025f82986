// Stand-in for media3's Util: M = msToUs, Z = usToMs (the unset time -9223372036854775807 passes through) and
// n = a Handler on the current looper (createHandlerForCurrentLooper).
package v0;

import android.os.Handler;
import android.os.Looper;

public final class s {
  public static final long TIME_UNSET = -9223372036854775807L;

  private s() {}

  public static long M(long timeMs) {
    return (timeMs == TIME_UNSET || timeMs == Long.MIN_VALUE) ? timeMs : timeMs * 1000;
  }

  public static long Z(long timeUs) {
    return (timeUs == TIME_UNSET || timeUs == Long.MIN_VALUE) ? timeUs : timeUs / 1000;
  }

  public static Handler n(Handler.Callback callback) {
    return new Handler(Looper.myLooper(), callback);
  }
}
