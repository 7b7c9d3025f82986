// Stand-in for the safe_device Flutter plugin's location listener: keeps the last real coordinates and whether a
// mock location was seen.
package safedevice;

public final class LocationAssistantListener {
  public boolean mockEnabled;
  public Object locationBinding;
  public Double latitude;
  public Double longitude;

  public void onNewLocationAvailable(double latitude, double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  public void onMockLocationsDetected() {
    mockEnabled = true;
  }
}
