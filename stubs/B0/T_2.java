// Stand-in for two media3 RTSP pieces merged under one name: the period's internal listener (v = the RtspMediaPeriod;
// O(message, cause) records a session failure) and the SETUP reply (v = the session header).
package B0;

public final class T_2 {
  public final Object v;
  public String failure;
  public Throwable failureCause;

  public T_2(Object v) {
    this.v = v;
  }

  public void O(String message, Throwable cause) {
    failure = message;
    failureCause = cause;
  }
}
