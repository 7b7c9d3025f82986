// Stand-in for Play services' com.google.android.gms.location.LocationRequest: how often location updates are wanted.
package com.google.android.gms.location;

public final class LocationRequest {
  public long intervalMillis = 10000L;
  public float minUpdateDistanceMeters;

  public static LocationRequest create() {
    return new LocationRequest();
  }

  public LocationRequest setInterval(long millis) {
    intervalMillis = millis;
    return this;
  }
}
