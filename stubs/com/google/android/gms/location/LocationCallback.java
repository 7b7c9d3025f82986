// Stand-in for Play services' com.google.android.gms.location.LocationCallback: receives location updates.
package com.google.android.gms.location;

public abstract class LocationCallback {
  public void onLocationResult(LocationResult result) {}
}
