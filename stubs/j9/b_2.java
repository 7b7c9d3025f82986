// Stand-in for Flutter's PlatformChannel.SystemUiOverlay: the overlay names as Dart sends them (field u).
package j9;

public enum b_2 {
  TOP_OVERLAYS("SystemUiOverlay.top"),
  BOTTOM_OVERLAYS("SystemUiOverlay.bottom");

  public final String u;

  b_2(String u) {
    this.u = u;
  }
}
