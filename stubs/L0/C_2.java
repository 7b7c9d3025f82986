// Stand-in for media3 RTSP's RtspSessionTiming: an SDP "range" of "npt=start-[stop]" seconds gives start (a)
// and stop (b) in ms; an open end is the unset time; c is the default (live, from 0).
package L0;

public final class C_2 {
  public static final C_2 c = new C_2(0, -9223372036854775807L);
  public final long a;
  public final long b;

  public C_2(long a, long b) {
    this.a = a;
    this.b = b;
  }

  public static C_2 a(String range) throws s0.D_2 {
    if (!range.startsWith("npt=")) {
      throw new s0.D_2("Invalid range: " + range);
    }
    String[] parts = range.substring(4).split("-", -1);
    try {
      long start = parts[0].equals("now") ? 0 : (long) (Double.parseDouble(parts[0]) * 1000);
      long stop = parts.length < 2 || parts[1].isEmpty() ? -9223372036854775807L : (long) (Double.parseDouble(parts[1]) * 1000);
      if (stop != -9223372036854775807L && stop < start) {
        throw new s0.D_2("Invalid range: " + range);
      }
      return new C_2(start, stop);
    } catch (NumberFormatException e) {
      throw new s0.D_2("Invalid range: " + range);
    }
  }
}
