// Stand-in for media3's MediaLoadData: the data type and track type of a load.
package M0;

public final class g_2 {
  public final int dataType;
  public final int trackType;

  public g_2(int dataType, int trackType) {
    this.dataType = dataType;
    this.trackType = trackType;
  }
}
