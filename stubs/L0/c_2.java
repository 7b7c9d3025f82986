// Stand-in for media3 RTSP's MediaDescription: its rtpmap attribute (j, encoding name b) and control uri.
package L0;

public final class c_2 {
  /** The rtpmap attribute: payload type and encoding name (b). */
  public static final class RtpMap {
    public final int payloadType;
    public final String b;

    public RtpMap(int payloadType, String b) {
      this.payloadType = payloadType;
      this.b = b;
    }
  }

  public final RtpMap j;
  public final String control;

  public c_2(RtpMap j, String control) {
    this.j = j;
    this.control = control;
  }
}
